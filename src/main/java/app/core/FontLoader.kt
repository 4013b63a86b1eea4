/*
 * Turns a font request into a FontSpec result: a default typeface, one of two bundled resource
 * fonts, a font file from a user provider, or a remote font. Building the loader registers it with
 * the purchase host's event dispatcher. Remote fonts go through the FontLoadingCoroutine, whose
 * font cache clearCache empties.
 */
package app.core

import android.content.Context
import android.graphics.Typeface
import dralalio.launcher.R
import dralalio.launcher.theming.theming_ng.adapters.font.UserFontFileResolver.FontNotAvailable
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.Result.Companion.failure
import kotlin.Result.Companion.success
import kotlinx.coroutines.CoroutineScope

class FontLoader(
    coroutineScope: CoroutineScope,
    context: Context,
    fontFileCache: ContextKey,
    val scope: AppScope,
    val icons: PurchaseHost,
) : FontSource {
    val cache = FontFileCache(context, false)
    val resolver = FontLoadingCoroutine(coroutineScope, fontFileCache)

    /**
     * Registration runs during construction, so icons must be a PurchaseHostImpl or building the
     * loader throws.
     */
    init { 
        (icons as PurchaseHostImpl).eventDispatcher.register(this)
    }

    override fun clearCache() {
        (resolver.fontCache.holders as ConcurrentHashMap<*, *>).clear()
    }

    suspend fun resolveFont(ip: FontRequest): Result<FontSpec> {
        val appContext = cache.context
        return when (ip) {
            // Each bundled result carries its own number: 0 here, 2 and 3 below.
            DefaultFontRequest -> success(BundledFont(Typeface.DEFAULT, 0))
            is SystemFontRequest -> {
                val tf = FontLoaderHelper.load(appContext, R.font.nunito_sans)
                success(BundledFont(tf, 2))
            }
            is FallbackFontRequest -> {
                val tf = FontLoaderHelper.load(appContext, R.font.josefin_sans)
                success(BundledFont(tf, 3))
            }
            is CustomFontRequest -> {
                // A loaded file is then decoded, so a bad file fails at loadTypeface, not at the
                // provider.
                val result = ip.provider.loadFile(scope)
                result.fold(
                    onSuccess = { file: File ->
                        FontFiles.loadTypeface(file).fold(
                            onSuccess = { tf -> success(LocalFontResult(file, tf)) },
                            onFailure = { error -> failure(error) },
                        )
                    },
                    // failures of the provider are expected to be FontNotAvailable
                    onFailure = { error -> failure(error as FontNotAvailable) },
                )
            }
            is RemoteFontRequest -> {
                // Failures from the resolver pass through unchanged; only success values are
                // wrapped.
                resolver.loadFont(ip.font).map { data -> RemoteFontResult(data) }
            }
        }
    }
}
