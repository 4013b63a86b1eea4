package app.core;

/**
 * A measured child of a box layout: its size, and the position it was placed at in the box.
 */
public class MeasuredElement implements LayoutElement {
    public final int width;
    public final int height;
    public int x;
    public int y;

    public MeasuredElement(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
