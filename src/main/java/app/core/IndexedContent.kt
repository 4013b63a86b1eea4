/*
 * Draws one page-indicator dot through the raw Composer. It first records whether index and factor
 * changed and skips the body when neither did. Otherwise it sizes and fades an accent-coloured
 * circle by factor.
 */
@file:OptIn(InternalComposeApi::class)

package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color

/**
 * The dot of page [index] in a page indicator: an accent-coloured dot whose size and opacity
 * follow [factor], how much that page is showing (0 to 1).
 */
object IndexedContent {
    @JvmStatic
    fun render(index: Int, factor: Float, composer: Composer, changed: Int) {
        composer.startRestartGroup(KEY)
        var flags = changed
        // Bits 1–2 of changed carry index's state; when the caller gave none, the composer is
        // asked and 4 (changed) or 2 (same) is set. Bits 5–6 do the same for factor with 32 and
        // 16.
        if (changed and 6 == 0) flags = flags or if (composer.changed(index)) 4 else 2
        if (changed and 48 == 0) flags = flags or if (composer.changed(factor)) 32 else 16
        // flags and 19 equals 18 only when both parameters are known unchanged and bit 0 is clear;
        // only then is the body skipped.
        if (composer.shouldExecute(flags and 1, flags and 19 != 18)) {
            val shown = factor.coerceIn(0f, 1f)
            val colors = composer.consume(AppColorsLocal.KEY) as AppColors
            // With factor clamped, 0 gives side 6 at 0.4 opacity, 0.5 gives side 8 at 0.7, and 1
            // gives side 10 at full opacity.
            val side = 6f + 4f * shown
            BoxContainer.box(
                FixedSizeElement(side, side)
                    .alpha(0.4f + 0.6f * shown)
                    .background(Color(colors.accent.toULong()), CircleShape),
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
        @Suppress("UNCHECKED_CAST")
        composer.endRestartGroup()?.updateScope(IndexedTransform(factor, index, changed) as (Composer, Int) -> Unit)
    }

    private const val KEY = 0x494e4458
}
