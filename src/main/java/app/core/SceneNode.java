package app.core;

/**
 * A node of a pointer-input tree (Compose's pointer input Node): {@link #consent} counts the
 * pointers it still tracks, and {@link #update} hands it one pass of an event.
 */
public abstract class SceneNode {
    public final PointerIds consent = new PointerIds();

    /** Dispatches one event pass to this node; true when the node handled it. */
    public abstract boolean update(Context context, State state, Notifier notifier, boolean inBounds);

    /** The pointers a node tracks. */
    public static final class PointerIds {
        public int count;
    }
}
