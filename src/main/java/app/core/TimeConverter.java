package app.core;

/**
 * Colour packing: an ARGB int as Compose packs a colour into a long (sRGB); and a state check.
 */
public final class TimeConverter {
    private TimeConverter() {
    }

    /** The packed form of the ARGB colour argb: its 32 bits in the upper half of the long. */
    public static long toLong(Integer argb) {
        return ((long) argb.intValue() & 0xFFFFFFFFL) << 32;
    }

    /** Throws IllegalStateException when expression is false. */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
