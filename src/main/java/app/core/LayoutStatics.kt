@file:OptIn(InternalComposeApi::class)

package app.core

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.core.lib.SpacedArrangement

/** Screen layouts and backgrounds of lowered Compose code. */
object LayoutStatics {
    /** [modifier] with a [color] (packed Compose colour) background in [shape]. */
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /**
     * A screen: [topBar] (if any) and [header] above, [content] below, filling the screen in the
     * surface colour. [content] gets the padding to keep clear of the bars (none here, as they
     * are laid out above it). [defaults] bit 1 leaves [topBar] out.
     */
    fun scaffold(
        modifier: Modifier,
        topBar: ((Composer, Int) -> Unit)?,
        header: (Composer, Int) -> Unit,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.startReplaceGroup(KEY)
        val colors = composer.consume(AppColorsLocal.KEY) as AppColors
        val screen = app.core.lib.SizeModifiers.fillMaxSize(modifier).background(Color(colors.surfaceBg.toULong()))
        val policy = ColumnLayout.ColumnPolicy(SpacedArrangement(0f, ArrangementLambda(25)), Alignment.Start)
        LayoutNodes.emit(composer, screen, policy) {
            if (defaults and 2 == 0 && topBar != null) {
                topBar(composer, 0)
            }
            header(composer, 0)
            content.invoke(ContentSpec(0f, 0f), composer, 0)
        }
        composer.endReplaceGroup()
    }

    private const val KEY = 0x53434146
}
