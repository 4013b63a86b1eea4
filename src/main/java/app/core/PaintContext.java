package app.core;

/** What a painter draws into: the holder of the platform canvas of the current frame. */
public final class PaintContext {
    public final CanvasHolder canvasHolder;

    public PaintContext(CanvasHolder canvasHolder) {
        this.canvasHolder = canvasHolder;
    }
}
