package app.core;

/** Converts positions on screen into the view's own coordinates (packed offsets). */
public interface PositionCalculator {
    long screenToLocal(long positionOnScreen);
}
