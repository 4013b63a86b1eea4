package app.core

import android.app.WallpaperManager

/** Which system wallpapers (WallpaperManager's FLAG_SYSTEM and FLAG_LOCK) a wallpaper is set as. */
object WallpaperFlags {
    /** The targets for [displayInfo]: home, lock screen, or both; both when it names neither. */
    @JvmStatic
    fun forDisplay(displayInfo: DisplayInfo): Int {
        var which = 0
        if (displayInfo.home) which = which or WallpaperManager.FLAG_SYSTEM
        if (displayInfo.lock) which = which or WallpaperManager.FLAG_LOCK
        return if (which == 0) WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK else which
    }
}
