package app.core;

/**
 * A node of a chain that can be taken out: its parent, its neighbours in the chain, whether it is
 * attached, and what runs when it is disposed.
 */
public class DetachableNode {
    public DetachableNode parent;
    public DetachableNode previous;
    public DetachableNode next;
    public boolean attached = true;
    public Runnable onDispose;
}
