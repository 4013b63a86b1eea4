package app.core;

/** A shape outlined by a path ({@link ItemState}), as a layer is clipped to it. */
public final class PathWrapper {
    public final ItemState state;

    public PathWrapper(ItemState state) {
        this.state = state;
    }
}
