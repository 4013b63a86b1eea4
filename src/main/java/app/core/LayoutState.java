package app.core;

/**
 * The state of a layout that composes its children while it measures (Compose's
 * SubcomposeLayoutState): the node it runs on, its parent composition context and measure policy,
 * set on it through the three setters.
 */
public final class LayoutState {
    public Object root;
    public CompositionContext context;
    public CoroutineFunction policy;
    /** Bumped when the children must be composed again on the next measure. */
    public int childrenGeneration;

    public final NodeSetter rootSetter = (node, value) -> this.root = node;
    public final NodeSetter contextSetter = (node, value) -> this.context = (CompositionContext) value;
    public final NodeSetter policySetter = (node, value) -> this.policy = (CoroutineFunction) value;

    /** Makes the next measure compose every child again. */
    public void forceRecomposeChildren() {
        childrenGeneration++;
    }
}
