/*
 * A modifier element that builds a KeyedStateNode holding its tag and factory, and refreshes an
 * existing node with the same two values. Identity depends only on tag and key, so two elements
 * with equal tag and key compare equal even when their factories differ. The key itself is never
 * copied into the node.
 */
package app.core;

import androidx.compose.ui.Modifier;

final class KeyedState extends NodeElement {
    public final int tag;
    public final CoroutineFunction factory;
    public final Object key;

    @Override
    public final int hashCode() {
        // Mixes the tag's hash with a fixed false flag and adds the key's hash, so it uses the
        // same two fields as equals and stays consistent with it.
        return this.key.hashCode() + HashHelper.mixBoolean(ActionType.hash(this.tag) * 31, 31, false);
    }

    public KeyedState(int tag, CoroutineFunction factory, Object key) {
        this.tag = tag;
        this.factory = factory;
        this.key = key;
    }

    @Override // app.core.NodeElement
    public final Modifier.Node create() {
        KeyedStateNode node = new KeyedStateNode();
        node.tag = this.tag;
        node.factory = this.factory;
        return node;
    }

    @Override // app.core.NodeElement
    public final void populate(Modifier.Node modifierNode) {
        KeyedStateNode node = (KeyedStateNode) modifierNode;
        node.tag = this.tag;
        node.factory = this.factory;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class must match; a null key would throw here rather than compare.
        if (obj == null || !KeyedState.class.equals(obj.getClass())) {
            return false;
        }
        KeyedState keyedState = (KeyedState) obj;
        return this.tag == keyedState.tag && this.key.equals(keyedState.key);
    }
}
