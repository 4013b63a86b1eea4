package app.core;

/**
 * An integer size packed in a long, width in the high 32 bits and height in the low 32
 * (Compose's IntSize).
 */
public final class PackedSize {
    private PackedSize() {
    }

    public static boolean equalsImpl(long first, long second) {
        return first == second;
    }

    /** As IntSize prints: "width x height". */
    public static String toName(long size) {
        return (int) (size >> 32) + " x " + (int) size;
    }
}
