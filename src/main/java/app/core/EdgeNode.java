package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * A node of a layout tree that reads the edge insets provided above it: the values it provides
 * to the nodes under it (by key), its parent, and the insets it read last.
 */
public final class EdgeNode {
    public final EdgeNode parent;
    public final Map<Object, Object> provided = new HashMap<>();
    public EdgeSpec edgeSpec;
    public EdgeBox edgeBox;

    public EdgeNode(EdgeNode parent) {
        this.parent = parent;
    }
}
