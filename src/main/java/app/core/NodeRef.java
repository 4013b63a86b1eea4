package app.core;

/** Something that stands for a modifier node in a node chain (Compose's DelegatableNode). */
public interface NodeRef {
}
