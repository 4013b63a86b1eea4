@file:OptIn(InternalComposeApi::class)

package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.materialize
import app.core.lib.NodeSetters
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

/** Emits Compose layout nodes from lowered composable code (the body of Compose's Layout). */
object LayoutNodes {
    /** Emits one layout node with [modifier], laid out by [policy], whose children [content] emits. */
    fun emit(composer: Composer, modifier: Modifier, policy: MeasurePolicy, content: () -> Unit) {
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeSetters.CONSTRUCTOR)
        } else {
            composer.useNode()
        }
        UiStatics.set(NodeSetters.SET_MEASURE_POLICY, composer, policy)
        UiStatics.set(NodeSetters.SET_LOCAL_MAP, composer, localMap)
        UiStatics.set(NodeSetters.SET_KEY_HASH, composer, keyHash)
        UiStatics.set(NodeSetters.SET_MODIFIER, composer, materialized)
        content()
        composer.endNode()
    }

    /** A box: children stacked at its top start, the box as big as the biggest (Compose's Box). */
    fun box(composer: Composer, modifier: Modifier, content: () -> Unit) = emit(composer, modifier, BoxPolicy, content)

    /** Measures children with the incoming maximum and no minimum; takes the biggest's size. */
    object BoxPolicy : MeasurePolicy {
        override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
            val loose = constraints.copy(minWidth = 0, minHeight = 0)
            val placeables = measurables.map { it.measure(loose) }
            val width = constraints.constrainWidth(placeables.maxOfOrNull { it.width } ?: 0)
            val height = constraints.constrainHeight(placeables.maxOfOrNull { it.height } ?: 0)
            return layout(width, height) {
                placeables.forEach { it.placeRelative(0, 0) }
            }
        }
    }
}
