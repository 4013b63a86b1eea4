/*
 * Loads a remote font in a suspend call. A step that downloads the font and saves its typeface is
 * handed to a per-font holder kept in a shared concurrent map. The outcome of the job the holder
 * returns is awaited and handed back as a Result.
 */
package app.core

import dralalio.launcher.text.RemoteFont
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope

class FontLoadingCoroutine(
    private val scope: CoroutineScope,
    private val contextKey: ContextKey,
) : RemoteFontLoader {
    val fontCache = HolderRegistry(9)
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("loadFont")
    override suspend fun loadFont(font: RemoteFont): Result<LoadedFont> {
        val download: suspend () -> LoadedFont = {
            val typeface = FontDownloader(contextKey).downloadAndCreate(font).getOrThrow()
            TypefaceHolder(typeface, contextKey).saveTypeface(typeface.generateFontSortKey())
        }
        // One holder per font.
        @Suppress("UNCHECKED_CAST")
        val holder = (fontCache.holders as ConcurrentHashMap<RemoteFont, LoadJobHolder>)
            .getOrPut(font) { LoadJobHolder() }
        val job = holder.run { download() }
        // Any exception thrown while awaiting becomes a failed Result instead of reaching the
        // caller, including one rethrown by getOrThrow inside the download step.
        return runCatching { job.await() }
    }
}
