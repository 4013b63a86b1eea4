package app.core;

/** Colours packed as Compose packs them. */
public final class ColorUtil {
    private ColorUtil() {
    }

    /** An ARGB colour (e.g. 0xFFF2A33C) as a packed sRGB colour: the ARGB bits in the high 32 bits. */
    public static long colorOf(long argb) {
        return (argb & 0xffffffffL) << 32;
    }

    /** The ARGB int of a packed sRGB colour. */
    public static int toArgb(long packed) {
        return (int) (packed >>> 32);
    }
}
