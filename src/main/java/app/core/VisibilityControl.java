package app.core;

/** Shows or hides the item at a position. */
public interface VisibilityControl {
    void setItemVisibility(int position, boolean visible);
}
