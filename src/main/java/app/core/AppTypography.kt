package app.core

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The text styles of the launcher's Compose screens: [bodyStyle] for body text, [titleStyle] for titles. */
class AppTypography(
    @JvmField val bodyStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
    @JvmField val titleStyle: TextStyle = TextStyle(fontSize = 20.sp, lineHeight = 28.sp, fontWeight = FontWeight.Medium)
)

/** The [AppTypography] provided to the Compose screens. */
object AppTypographyLocal {
    @JvmField
    val KEY: ProvidableCompositionLocal<AppTypography> = staticCompositionLocalOf { AppTypography() }
}
