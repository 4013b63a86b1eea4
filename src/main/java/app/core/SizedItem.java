package app.core;

/** An item of a grid with the position and size it takes. */
public final class SizedItem {
    public final Object item;
    public final int position;
    public final int size;

    public SizedItem(Object item, int position, int size) {
        this.item = item;
        this.position = position;
        this.size = size;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SizedItem)) {
            return false;
        }
        SizedItem that = (SizedItem) other;
        return position == that.position && size == that.size && ObjectsUtil.areEqual(item, that.item);
    }

    @Override
    public int hashCode() {
        return (item != null ? item.hashCode() : 0) * 31 * 31 + position * 31 + size;
    }
}
