package app.core;

/** The arguments a screen of the onboarding navigation was opened with ({@link #value}). */
public final class ScreenArgs {
    public final Object value;

    public ScreenArgs(Object value) {
        this.value = value;
    }
}
