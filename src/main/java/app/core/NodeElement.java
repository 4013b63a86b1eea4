package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;

/**
 * A modifier element that creates a node and later updates it in place (Compose's
 * ModifierNodeElement): {@link #populate} copies the element's values onto an existing node.
 */
public abstract class NodeElement extends ModifierNodeElement<Modifier.Node> {
    /** Copies this element's values onto node, a node this element's kind created. */
    public abstract void populate(Modifier.Node node);

    @Override
    public final void update(Modifier.Node node) {
        populate(node);
    }
}
