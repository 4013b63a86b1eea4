package dralalio.launcher.theming.wallpapers

import kotlinx.serialization.Serializable

/** The wallpaper collection as its manifest on the launcher's backend lists it. */
@Serializable
class WallpaperCollectionManifest(@JvmField val wallpapers: List<WallpaperInfo>)
