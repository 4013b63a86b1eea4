package app.core;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;

/**
 * Reads composition locals from a modifier node (Compose's currentValueOf).
 */
public final class NodeLocals {
    private NodeLocals() {
    }

    /** The value of local at the node's place in the composition. */
    public static Object valueOf(CompositionLocalConsumerModifierNode node, CompositionLocal local) {
        return CompositionLocalConsumerModifierNodeKt.currentValueOf(node, local);
    }
}
