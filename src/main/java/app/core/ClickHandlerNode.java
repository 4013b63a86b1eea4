package app.core;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatingNode;

/**
 * The modifier node of a clickable element (Compose foundation's clickable node): it holds the
 * click handler ({@link #onClick}) and shows the indication provided to LocalIndication, as a
 * delegate node ({@link #nodeRef}) created from {@link #indicationNode} once the node is attached.
 */
public class ClickHandlerNode extends DelegatingNode implements CompositionLocalConsumerModifierNode {
    public Invokable onClick;
    public IndicationNodeFactory indicationNode;
    /** The indication's delegate node while it is delegated to; null otherwise. */
    public DelegatableNode nodeRef;
    public boolean attached;
    public final MutableInteractionSource interactionSource = InteractionSourceKt.MutableInteractionSource();

    public ClickHandlerNode(Invokable onClick) {
        this.onClick = onClick;
    }

    @Override
    public void onAttach() {
        attached = true;
        createIndicationIfNeeded();
    }

    @Override
    public void onDetach() {
        attached = false;
    }

    /** Stops delegating to node. */
    public void detachDelegate(DelegatableNode node) {
        undelegate(node);
    }

    /** Creates the indication's delegate node when there is an indication and no delegate yet. */
    public void createIndicationIfNeeded() {
        if (nodeRef == null && indicationNode != null) {
            nodeRef = delegate(indicationNode.create(interactionSource));
        }
    }
}
