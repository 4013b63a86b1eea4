package dralalio.launcher.theming.wallpapers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A wallpaper of the wallpaper collection, as its manifest lists it: id, title and thumbnail URL. */
@Serializable
class WallpaperInfo(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField @SerialName("thumbnail_url") val thumbnailUrl: String,
)
