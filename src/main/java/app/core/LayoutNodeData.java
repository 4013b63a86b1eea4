package app.core;

/**
 * What the node setters store on a layout node: its policy, locals, key hash and modifier, and the
 * Android view it hosts, if any.
 */
public final class LayoutNodeData {
    public Object measurePolicy;
    public LocalMap locals;
    public int compositeKeyHash;
    public Key modifier;
    public android.view.View view;
}
