package app.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The loading screen's content (kind 1): a loading button in the middle of the space left, kept
 * [contentPadding] (16 dp by default) from its edges and clear of the screen's bars (the padding
 * it is given).
 */
data class ContentLambda(val kind: Int, val contentPadding: ContentSpec?) : (Any?, Composer, Int) -> Unit {
    override fun invoke(barsPadding: Any?, composer: Composer, changed: Int) {
        val inner = contentPadding ?: DefaultContentSpec(16)
        val bars = barsPadding as? ContentSpec ?: ContentSpec(0f, 0f)
        val modifier = app.core.lib.SizeModifiers.fillMaxSize(Modifier)
            .then(PaddingElement(bars.horizontal + inner.horizontal, bars.vertical + inner.vertical))
        LayoutNodes.emit(composer, modifier, CenterPolicy) {
            UiStatics.LoadingButton("Loading", null, true, null, composer, 0, 10)
        }
    }

    /** Centres its children in the space it is given. */
    private object CenterPolicy : androidx.compose.ui.layout.MeasurePolicy {
        override fun androidx.compose.ui.layout.MeasureScope.measure(
            measurables: List<androidx.compose.ui.layout.Measurable>,
            constraints: androidx.compose.ui.unit.Constraints
        ): androidx.compose.ui.layout.MeasureResult {
            val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
            val width = if (constraints.hasBoundedWidth) constraints.maxWidth else placeables.maxOfOrNull { it.width } ?: 0
            val height = if (constraints.hasBoundedHeight) constraints.maxHeight else placeables.maxOfOrNull { it.height } ?: 0
            return layout(width, height) {
                placeables.forEach { it.placeRelative((width - it.width) / 2, (height - it.height) / 2) }
            }
        }
    }
}
