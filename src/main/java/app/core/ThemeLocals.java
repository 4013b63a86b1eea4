package app.core;

/** Theme values provided to composables. */
public final class ThemeLocals {
    /** The colour palette; a light one where none is provided. */
    public static final LocalKey COLORS = new LocalKey("LocalColors", ColorPalette.light());

    private ThemeLocals() {
    }
}
