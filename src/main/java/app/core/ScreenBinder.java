package app.core;

/** Shows a screen's content for a state (the onboarding navigation's screens). */
public final class ScreenBinder {
    private ScreenBinder() {
    }

    /** content, given state as its argument, with the changed bits. */
    public static void bind(ProgressState state, ToggleStep content, UiComposer composer, int changed) {
        content.apply(state, composer, changed);
    }
}
