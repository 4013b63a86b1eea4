@file:OptIn(InternalComposeApi::class)

package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/** Node updates of lowered Compose code, and the launcher's loading button. */
object UiStatics {
    /**
     * Sets [value] on the current node through [setter] when the node is new or the value differs
     * from the one set last time (Compose's Updater.set).
     */
    fun set(setter: Function2<*, *, *>, composer: Composer, value: Any?) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            @Suppress("UNCHECKED_CAST")
            composer.apply(value, setter as Any?.(Any?) -> Unit)
        }
    }

    /** On a node being inserted, sets the composite key hash of its position through [setter]. */
    fun applySetter(composer: Composer, setter: Function2<*, *, *>) {
        if (composer.inserting) {
            @Suppress("UNCHECKED_CAST")
            composer.apply(composer.compoundKeyHash, setter as Any?.(Int) -> Unit)
        }
    }

    /**
     * A pill-shaped button in the accent colour showing [text], or a spinning progress ring while
     * [loading]; clicking it runs [onClick] unless it is loading. [defaults] bit 1 leaves
     * [modifier] out, bit 3 [onClick].
     */
    fun LoadingButton(text: String?, modifier: Modifier?, loading: Boolean, onClick: (() -> Unit)?, composer: Composer, changed: Int, defaults: Int) {
        composer.startReplaceGroup(KEY_LOADING_BUTTON)
        val colors = composer.consume(AppColorsLocal.KEY) as AppColors
        val click = if (defaults and 8 != 0) null else onClick
        var buttonModifier = (if (defaults and 2 != 0 || modifier == null) Modifier else modifier)
            .background(Color(colors.accent.toULong()), RoundedCornerShape(50))
        if (click != null && !loading) {
            buttonModifier = buttonModifier.clickable(onClick = click)
        }
        buttonModifier = buttonModifier.then(PaddingElement(16f, 10f))
        LayoutNodes.box(composer, buttonModifier) {
            if (loading) {
                val ring = Color(colors.onAccent.toULong())
                BoxContainer.box(
                    FixedSizeElement(20f, 20f).drawBehind {
                        drawArc(ring, -90f, 270f, false, style = Stroke(width = 2.dp.toPx()))
                    },
                    composer,
                    0
                )
            } else {
                TextElements.label(
                    text, null, colors.onAccent, 0L, null, 0L, null, 0L, 0, true, 1, 1,
                    (composer.consume(AppTypographyLocal.KEY) as AppTypography).bodyStyle, composer, 0, 0
                )
            }
        }
        composer.endReplaceGroup()
    }

    private const val KEY_LOADING_BUTTON = 0x4c42544e
}
