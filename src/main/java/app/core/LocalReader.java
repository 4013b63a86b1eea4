package app.core;

/**
 * Reads the value a node's nearest ancestor (or the node itself) provides under a key.
 */
public final class LocalReader {
    private LocalReader() {
    }

    /** The value provided under key nearest above node, or null when none is. */
    public static Object read(EdgeNode node, Object key) {
        for (EdgeNode current = node; current != null; current = current.parent) {
            if (current.provided.containsKey(key)) {
                return current.provided.get(key);
            }
        }
        return null;
    }
}
