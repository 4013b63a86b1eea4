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

    /**
     * Ties a dialog's preview to the scope it loads in and shows it in the dialog (first among the
     * blocks added after it); the preview is made at once.
     */
    public static void bindReset(DialogScope dialog, PreviewResetHandle preview, kotlinx.coroutines.CoroutineScope scope) {
        preview.bind(scope);
        dialog.blocks.add(preview);
        preview.reset();
    }
}
