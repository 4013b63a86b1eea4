package app.core;

/**
 * A tile of a dialog sheet list. Tiles are the same entry when they are of one class with the same
 * id, have the same contents when they are equal, and sort by id.
 */
public abstract class SheetTile implements PreviewItem {
    public final int id;

    public SheetTile(int id) {
        this.id = id;
    }

    @Override
    public boolean areItemsTheSame(Object other) {
        return other != null && other.getClass() == getClass() && ((SheetTile) other).id == this.id;
    }

    @Override
    public boolean areContentsTheSame(Object other) {
        return equals(other);
    }

    @Override
    public int compareTo(Object other) {
        return Integer.compare(this.id, ((SheetTile) other).id);
    }
}
