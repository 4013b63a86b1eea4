package app.core

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The shapes of the launcher's Compose screens: [cornerShape] for cards and swatches. */
class AppShapes(@JvmField val cornerShape: Shape = RoundedCornerShape(12.dp))

/** The [AppShapes] provided to the Compose screens. */
object AppShapesLocal {
    @JvmField
    val KEY: ProvidableCompositionLocal<AppShapes> = staticCompositionLocalOf { AppShapes() }
}
