package app.core;

/**
 * Where a box layout places its children: placing a child records its position in the box.
 */
public class DrawCanvas {
    public void place(MeasuredElement element, int x, int y) {
        element.x = x;
        element.y = y;
    }
}
