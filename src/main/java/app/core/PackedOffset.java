package app.core;

/**
 * An integer offset packed in a long, x in the high 32 bits and y in the low 32 (Compose's
 * IntOffset).
 */
public final class PackedOffset {
    private PackedOffset() {
    }

    public static boolean equalsImpl(long first, long second) {
        return first == second;
    }

    /** As IntOffset prints: "(x, y)". */
    public static String toName(long offset) {
        return "(" + (int) (offset >> 32) + ", " + (int) offset + ")";
    }
}
