package app.core;

/**
 * The launcher's content source, one of the types the dependency graph hands out (also what
 * RouterCallbacks' registration token continuation is bound to).
 */
public class ContentSource {
    /** The list whose values a collect reads (FloatingViewAnimator's flow collect). */
    public ListProvider provider;
    /** Holds the value collected last. */
    public FlowHolder holder;
    /** The components registered here, by qualified type. */
    public final java.util.Map<QualifiedKey, Object> components = new java.util.concurrent.ConcurrentHashMap<>();

    /** The component registered under {@code key}, or null. */
    public Object get(QualifiedKey key) {
        return components.get(key);
    }
}
