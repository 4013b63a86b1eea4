package app.core

import android.content.Context
import android.graphics.Typeface
import dralalio.launcher.text.RemoteFont
import dralalio.launcher.theming.theming_ng.adapters.font.UserFontFileResolver
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

// Font selection and resolution types used by FontLoader, FontLoadingCoroutine and
// FontSettingsController.

/**
 * A resolved font: the typeface to draw with and the horizontal/vertical text scales that make it
 * line up with the launcher's default font (bundled fonts use 1).
 */
interface FontSpec {
    val typeface: Typeface
    val textScaleX: Float
    val textScaleY: Float

    companion object {
        /**
         * A line describing [spec] in the font chooser, by [kind]: 1 its text scale (e.g. "Scale
         * 1.05"); null without a spec.
         */
        @JvmStatic
        fun resolve(spec: FontSpec?, kind: Int): CharSequence? =
            spec?.let { "Scale " + String.format(java.util.Locale.ROOT, "%.2f", it.textScaleX) }
    }
}

/** A font from a file the user added. */
class LocalFontResult(val file: File, override val typeface: Typeface) : FontSpec {
    override val textScaleX: Float get() = 1f
    override val textScaleY: Float get() = 1f
}

/** A downloaded remote font, with the scales stored for it. */
class RemoteFontResult(val data: LoadedFont) : FontSpec {
    override val typeface: Typeface get() = data.typeface
    override val textScaleX: Float get() = data.scale
    override val textScaleY: Float get() = data.scale
}

/** Holds resolved fonts that must be dropped when the fonts on offer change. */
interface FontSource {
    fun clearCache()
}

/** The font the user chose, as stored by FontSettings (font type in brackets). */
sealed interface FontRequest

/** The system's default typeface (0). */
object DefaultFontRequest : FontRequest

/** Nunito Sans, the launcher's own font (2). */
object SystemFontRequest : FontRequest

/** Josefin Sans, the Pro font (3). */
object FallbackFontRequest : FontRequest

/** A font file the user added, by file name (1); [allowHybrid] lets hybrid mode be kept on. */
class CustomFontRequest(@JvmField val name: String, val allowHybrid: Boolean = true) : FontRequest {
    val provider = UserFontFileResolver(name)
}

/** A downloadable font (4). */
class RemoteFontRequest(@JvmField val font: RemoteFont) : FontRequest

/**
 * The chosen font and whether hybrid mode (custom font for text, default font elsewhere) is on;
 * [fontFamily] is its typeface once resolved (the system default until then).
 */
data class FontConfig(@JvmField val request: FontRequest, val useHybrid: Boolean) {
    @JvmField
    @Volatile
    var fontFamily: FontFace = FontFace(Typeface.DEFAULT)
}

/** Where the chosen font is stored (FontSettings). */
interface FontSettingsSource

/** Reads and applies the user's font choice. */
interface FontSelectionRepository {
    fun loadFontSelection(): Result<FontConfig>

    suspend fun applyFontSelection(config: FontConfig): Result<Unit>
}

/** Loads (downloading when needed) a remote font. */
interface RemoteFontLoader {
    suspend fun loadFont(font: RemoteFont): Result<LoadedFont>
}

/** A remote font ready to draw with, registered under [key]. */
class LoadedFont(val key: String, val typeface: Typeface, val scale: Float = 1f)

/** A freshly downloaded font file and its typeface. */
class DownloadedFont(val font: RemoteFont, val file: File, val typeface: Typeface) {
    /** Key the font is kept under: family and weight. */
    fun generateFontSortKey(): String = "${font.family}:${font.weight}"
}

/** Turns a downloaded font into a [LoadedFont] kept under its key. */
class TypefaceHolder(private val font: DownloadedFont, private val contextKey: ContextKey) {
    fun saveTypeface(key: String): LoadedFont = LoadedFont(key, font.typeface)
}

/** Where the font files are kept: filesDir/fonts, or cacheDir/fonts when [inCacheDir]. */
class FontFileCache(context: Context, val inCacheDir: Boolean) {
    val context: Context = context.applicationContext ?: context

    val directory: File
        get() = File(if (inCacheDir) context.cacheDir else context.filesDir, "fonts")
}

/** A concurrent map of load holders. */
class HolderRegistry(initialCapacity: Int) {
    val holders: MutableMap<Any, Any> = ConcurrentHashMap(initialCapacity)
}

/**
 * One shared load job: callers asking while a load runs, or after it succeeded, get the same job;
 * after a failure the next caller starts a new one. Jobs run in their own scope, so a cancelled
 * caller does not cancel the others.
 */
class LoadJobHolder(
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) {
    private var job: Deferred<LoadedFont>? = null

    @Synchronized
    fun run(block: suspend () -> LoadedFont): Deferred<LoadedFont> {
        val current = job
        if (current != null && !current.isCancelled) {
            return current
        }
        return scope.async { block() }.also { job = it }
    }
}

/** Loads typefaces from font files. */
object FontFiles {
    /** The tags a font file starts with: TrueType (1.0 and "true"), OpenType, a collection, WOFF and WOFF2. */
    private val fontTags = setOf(0x00010000, 0x74727565, 0x4F54544F, 0x74746366, 0x774F4646, 0x774F4632)

    // Typeface.createFromFile gives the default typeface for a file that is no font, so its first tag is read first.
    fun loadTypeface(file: File): Result<Typeface> = runCatching {
        val tag = java.io.DataInputStream(file.inputStream()).use { it.readInt() }
        require(tag in fontTags) { "Not a font file: '${file.name}'" }
        Typeface.createFromFile(file)
    }

    /** The typeface of [file], or null when it is not a readable font. */
    @JvmStatic
    fun load(file: File): Typeface? = loadTypeface(file).getOrNull()

    /** Logs the error of a failed result. */
    fun report(result: Result<*>) {
        result.exceptionOrNull()?.let { ErrorLogger.logError(it) }
    }
}

/** Source of the user's Pro status; purchase changes are announced through [eventDispatcher]. */
interface PurchaseHost

class PurchaseHostImpl : PurchaseHost {
    val eventDispatcher = PurchaseEventDispatcher()
}

/** Tells registered font sources to drop their fonts when the purchase state changes (Pro fonts). */
class PurchaseEventDispatcher {
    private val sources = CopyOnWriteArrayList<FontSource>()

    fun register(source: FontSource) {
        sources.add(source)
    }

    fun dispatchPurchaseChanged() {
        sources.forEach { it.clearCache() }
    }
}
