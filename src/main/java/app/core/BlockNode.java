package app.core;

/**
 * A block of a layout tree, known by its id.
 */
public interface BlockNode {
    String getId();
}
