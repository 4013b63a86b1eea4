package dralalio.launcher.theming.sharing

import app.core.ThemeMode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * A theme as a theme file carries it: the columns of its Theme row, with its wallpaper's stored
 * type and data, and its text colour (null: picked for the wallpaper).
 */
@Serializable
data class SharedTheme(
    val themeId: String,
    val wallpaperId: String,
    val wallpaperType: String,
    val wallpaperData: String,
    val iconPackPackageName: String?,
    val iconPackDisplayName: String?,
    val iconSizePercentage: Int,
    val iconShapeId: Int,
    val fontId: String,
    val preferHybridMode: Boolean,
    @Serializable(with = TextColorSerializer::class)
    val textColor: ThemeMode?,
    val themeColorOverride: Int?,
    val atAGlanceStyleUuid: String,
    val topPaddingPercentage: Float,
)

/** The text colour's serializer ([ThemeMode]'s own). */
object TextColorSerializer : KSerializer<ThemeMode> by ThemeMode.Companion.serializer()
