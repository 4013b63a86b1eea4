package app.core

import android.app.WallpaperManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Waits with a time limit, for Java callers (a Duration travels there as its raw long).
 */
object Delay {
    /**
     * The id of the system wallpaper, read off the calling thread in [scope] and waited for at most
     * [timeout]; -1 when there is no wallpaper service, or the id could not be read in time (the
     * read is then cancelled) or failed.
     */
    @JvmStatic
    @JvmName("sampleColor")
    fun sampleColor(wallpaperManager: WallpaperManager?, scope: CoroutineScope, timeout: Duration): Int {
        if (wallpaperManager == null) {
            return -1
        }
        val read = scope.async(Dispatchers.IO) { wallpaperManager.getWallpaperId(WallpaperManager.FLAG_SYSTEM) }
        val id = runBlocking {
            withTimeoutOrNull(timeout) { runCatching { read.await() }.getOrNull() }
        }
        if (id == null) {
            read.cancel()
            return -1
        }
        return id
    }

    /** [value] in [unit] as a Duration (Java sees its raw long). */
    @JvmStatic
    @JvmName("of")
    fun of(value: Long, unit: DurationUnit): Duration = value.toDuration(unit)

    /** [value] in [unit] as a Duration (Java sees its raw long). */
    @JvmStatic
    @JvmName("ofInt")
    fun ofInt(value: Int, unit: DurationUnit): Duration = value.toDuration(unit)

    /** [value] in [unit] as a Duration (Java sees its raw long). */
    @JvmStatic
    @JvmName("ofDouble")
    fun ofDouble(value: Double, unit: DurationUnit): Duration = value.toDuration(unit)

    /** A float animatable starting at [initialValue] (Compose's Animatable). */
    @JvmStatic
    fun animatable(initialValue: Float): FloatAnimatable = FloatAnimatable(initialValue)

    /** Draws [label] on [scope] in [color] (packed) with its top left at [offset] (packed). */
    @JvmStatic
    fun set(scope: DrawScope, label: TextLayout, color: Long, offset: Long) {
        TextPainter.drawText(scope, label, color, offset)
    }
}
