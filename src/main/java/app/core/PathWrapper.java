package app.core;

/** A shape outlined by a path ({@link PathState}), as a layer is clipped to it. */
public final class PathWrapper {
    public final PathState state;

    public PathWrapper(PathState state) {
        this.state = state;
    }
}
