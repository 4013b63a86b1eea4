package app.core;

/** Holds the platform canvas (android.graphics.Canvas) drawing goes to. */
public final class CanvasHolder {
    public Object nativeCanvas;

    public CanvasHolder(Object nativeCanvas) {
        this.nativeCanvas = nativeCanvas;
    }
}
