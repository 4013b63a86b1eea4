package app.core;

/**
 * An item of a grid with its two numbers: where it starts and how far it spans (width and height
 * where the item is measured). Callers read the numbers under several names: the first as
 * {@link #width}, {@link #position} or {@link #x}, the second as {@link #height}, {@link #size}
 * or {@link #y}.
 */
public final class SizedItem {
    public final Object item;
    public final int width;
    public final int height;
    public final int position;
    public final int size;
    public final int x;
    public final int y;

    public SizedItem(Object item, int first, int second) {
        this.item = item;
        this.width = first;
        this.position = first;
        this.x = first;
        this.height = second;
        this.size = second;
        this.y = second;
    }
}
