package app.core;

/** Theme values provided to composables. */
public final class ThemeLocals {
    /** The colour palette; a light one where none is provided. */
    public static final LocalKey COLORS = new LocalKey("LocalColors", ColorPalette.light());
    /** The shape set; the default one where none is provided. Added by ext. */
    public static final LocalKey SHAPES = new LocalKey("LocalShapes", new ShapeSet());

    private ThemeLocals() {
    }
}
