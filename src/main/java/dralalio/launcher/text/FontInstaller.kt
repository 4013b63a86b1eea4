package dralalio.launcher.text

import app.core.FontCallback
import app.core.FontStore
import app.core.RemoteFontLoader
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Installs remote fonts: each is loaded through [loader] (downloaded once and kept), recorded in
 * a [FontStore] and reported to a [FontCallback] (CoroutineBody 26).
 */
class FontInstaller(private val loader: RemoteFontLoader) {
    companion object {
        /**
         * Installs [fonts] one after the other: each loaded font goes into [store], and [callback]
         * hears of every font, with the error of one that failed. A suspend function for frames:
         * returns Unit or COROUTINE_SUSPENDED, and resumes [completion] later.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun installAll(
            installer: FontInstaller,
            store: FontStore,
            callback: FontCallback,
            fonts: List<RemoteFont>,
            completion: Continuation<*>,
        ): Any? = (suspend {
            for (font in fonts) {
                val result = installer.loader.loadFont(font)
                if (result.isSuccess) {
                    store.add(font)
                }
                callback.onFontInstalled(font, result.exceptionOrNull())
            }
        }).startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }
}
