package app.core;

/** Colour conversions. */
public final class Colors {
    private Colors() {
    }

    /** The ARGB int of a packed sRGB colour (see {@link TimeConverter}). */
    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }
}
