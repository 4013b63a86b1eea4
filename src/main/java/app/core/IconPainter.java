package app.core;

/** Paints an icon into a square bitmap (AppWrapper.drawBitmap). */
public interface IconPainter {
    void paint(BitmapDrawScope scope);
}
