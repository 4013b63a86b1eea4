package app.core;

/** The modifier nodes of a layout node, from head (outermost) to tail. */
public final class NodeChain {
    public ModifierNode head;
    public ModifierNode tail;
}
