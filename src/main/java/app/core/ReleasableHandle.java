package app.core;

/**
 * A handle on a resource that is released once ({@link #released} says whether it was).
 */
public abstract class ReleasableHandle {
    public boolean released;

    /** Frees the resource and marks the handle released. */
    public void release() {
        released = true;
        onRelease();
    }

    protected abstract void onRelease();
}
