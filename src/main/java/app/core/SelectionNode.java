package app.core;

/**
 * A node of a selection chain: {@code source} is what it was picked from and {@code target} what
 * it points at now (DispatchLambda 13 moves a node's target to another node's source).
 */
public final class SelectionNode {
    public Object source;
    public Object target;
}
