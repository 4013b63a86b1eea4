package app.core;

/** The specs of the themes screen (see {@link SpecBuilder}); named by its companion. */
public final class ThemeSpecs {
    public static final Companion Companion = new Companion();

    private ThemeSpecs() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
