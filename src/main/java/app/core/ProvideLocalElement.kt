/*
 * Provides one modifier-local value to the modifiers after this one. Compose makes the node
 * through create() and, when a new element is not equal to the old, calls update() to swap the
 * provider on the existing node.
 */
package app.core

import androidx.compose.ui.Modifier
import androidx.compose.ui.modifier.ModifierLocalMap
import androidx.compose.ui.modifier.ModifierLocalModifierNode
import androidx.compose.ui.modifier.modifierLocalMapOf
import androidx.compose.ui.node.ModifierNodeElement

/**
 * A modifier that provides [provider]'s value for its modifier local to the modifiers after it
 * (Compose's modifierLocalProvider).
 */
class ProvideLocalElement(private val provider: LocalProvider) : ModifierNodeElement<ProvideLocalElement.Node>() {

    class Node(var provider: LocalProvider) : Modifier.Node(), ModifierLocalModifierNode {
        /**
         * The map is filled once, from the provider given at creation; later values reach readers
         * only through update's provide call.
         */
        override val providedValues: ModifierLocalMap = modifierLocalMapOf(provider.key to provider.value)
    }

    override fun create(): Node = Node(provider)

    override fun update(node: Node) {
        node.provider = provider
        // Without this, readers after this modifier would keep seeing the value from when the node
        // was created.
        node.provide(provider.key, provider.value)
    }

    /**
     * Equality rests on the provider alone, so an element with an equal provider keeps the node
     * and skips update.
     */
    override fun equals(other: Any?): Boolean = other is ProvideLocalElement && other.provider == provider

    override fun hashCode(): Int = provider.hashCode()
}
