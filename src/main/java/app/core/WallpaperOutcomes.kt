package app.core

/** What setting a wallpaper must do: set it, and give its [SetResult]. */
interface SetWallpaperFunction {
    suspend fun manager(): Any
}

/** The launcher's wallpaper being set as the system wallpaper: [file] is its id, the name of its file. */
class WallpaperConfig(@JvmField val file: String)

/** How setting a wallpaper ended. */
sealed interface SetOutcome

/**
 * The system took the wallpaper: [attempt] is the id the system gave it, [key] the launcher's id
 * of the wallpaper. [WallpaperPersistCoroutine] records the pair.
 */
class WallpaperSuccess(@JvmField val attempt: Int, @JvmField val key: String?) : SetOutcome

/** Setting the wallpaper failed with [error]. */
class FontErrorResult(@JvmField val error: Throwable) : SetOutcome

/** The result a [SetWallpaperFunction] gives: its [outcome]. */
class SetResult(@JvmField val outcome: SetOutcome)
