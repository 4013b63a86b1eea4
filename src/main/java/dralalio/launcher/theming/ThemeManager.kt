package dralalio.launcher.theming

import android.app.WallpaperManager
import android.content.Context
import app.core.ThemeController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

/**
 * The launcher's theme manager as the theming code sees it: it applies the colours worked out
 * from a wallpaper and sets the system wallpaper. [ThemeManagerImpl] is the implementation. It is
 * the launcher's [ThemeController]: it applies the palette style the user picks ([applyTheme]) and
 * keeps the theme files ([themeDirectory]).
 */
abstract class ThemeManager(context: Context) : ThemeController(context) {
    /** The directory theme files are kept in (files/themes), made on first use. */
    @JvmField
    val themeDirectory: Lazy<File> = lazy { File(context.filesDir, "themes").apply { mkdirs() } }

    /**
     * Applies the palette style [themeIndex] (0 is the default style) to the launcher's colours;
     * [recreate] recreates the open activities when the colours changed.
     */
    abstract fun applyTheme(themeIndex: Int, recreate: Boolean)

    /** The system's wallpaper service, or null where there is none. */
    protected abstract val systemWallpaper: WallpaperManager?

    /**
     * Applies the colours of the wallpaper [wallpaperId] (null when unknown); a null [palette] is
     * read from the wallpaper. [recreate] recreates the open activities when colours changed,
     * [force] tells the listeners even when nothing changed.
     */
    abstract fun applyColors(recreate: Boolean, force: Boolean, wallpaperId: Int?, palette: WallpaperColorPalette?)

    /**
     * Sets the image in [file] as the system wallpaper for the targets in [which]
     * (WallpaperManager's FLAG_SYSTEM and FLAG_LOCK), on the IO dispatcher. Gives the id the
     * system assigned to the new wallpaper, or the failure.
     */
    suspend fun setSystemWallpaper(file: File, which: Int): Result<Int> = withContext(Dispatchers.IO) {
        runCatching {
            val manager = systemWallpaper ?: throw IOException("No wallpaper service")
            file.inputStream().use { stream -> manager.setStream(stream, null, true, which) }
        }
    }
}
