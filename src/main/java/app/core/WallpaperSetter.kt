/*
 * Sets a file as the system wallpaper, using flags derived from the display info, and wraps the
 * Result in a SetResult. On success the result carries the returned value and config.file. On
 * failure the error is wrapped in SystemSetWallpaperFailed inside a FontErrorResult.
 */
package app.core

import dralalio.launcher.theming.ThemeManager
import dralalio.launcher.theming.wallpaper.WallpaperException
import dralalio.launcher.theming.wallpaper.management.WallpaperController
import java.io.File

class WallpaperSetter(
    private val controller: WallpaperController,
    private val file: File,
    private val displayInfo: DisplayInfo,
    private val config: WallpaperConfig,
) : SetWallpaperFunction {
    override suspend fun manager(): Any {
        val result = WallpaperFlags.forDisplay(displayInfo)
        val wallpaperResult = (controller.theming as ThemeManager).setSystemWallpaper(file, result)
        val error = wallpaperResult.exceptionOrNull()
        // getOrThrow is reached only when exceptionOrNull is null, so it cannot throw here.
        val failure: SetOutcome = if (error == null) {
            WallpaperSuccess(wallpaperResult.getOrThrow(), config.file)
        } else {
            val error2 = WallpaperException.SystemSetWallpaperFailed(error)
            FontErrorResult(error2)
        }
        return SetResult(failure)
    }
}
