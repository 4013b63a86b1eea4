package app.core;

/** A group of a composition's slot table, found by its anchor. */
public final class Composition {
    /** The group's index when the anchor was made, or -1 once the group is gone. */
    public int location;

    public Composition(int location) {
        this.location = location;
    }
}
