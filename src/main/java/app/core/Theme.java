package app.core;

/** The onboarding theme provided to a screen ({@link ThemeKey#key}): the text style of its captions. */
public final class Theme {
    public final Descriptor descriptor;

    public Theme(Descriptor descriptor) {
        this.descriptor = descriptor;
    }
}
