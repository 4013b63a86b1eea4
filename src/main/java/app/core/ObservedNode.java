package app.core;

/**
 * A node whose computation is run by its {@link #owner}, which runs it again whenever what it
 * read changes; {@link #listener} keeps the handle of the computation it runs now.
 */
public final class ObservedNode {
    public final ReadObserver owner;
    public Object listener;

    public ObservedNode(ReadObserver owner) {
        this.owner = owner;
    }
}
