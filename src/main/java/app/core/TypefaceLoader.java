package app.core;

/**
 * Helpers shared by font loading and Compose drawing code.
 */
public abstract class TypefaceLoader {
    /** Packs a width and a height (in dp) into one long, width in the high 32 bits. */
    public static long packSize(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}
