package app.core;

/** Draws measured text on a chart. */
public final class TextPainter {
    private TextPainter() {
    }

    /** Draws layout in color (packed) with its top left at offset (packed). */
    public static void drawText(DrawScope scope, TextLayout layout, long color, long offset) {
        layout.draw(scope.canvas, ColorUtil.toArgb(color),
                Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 0xffffffffL)));
    }
}
