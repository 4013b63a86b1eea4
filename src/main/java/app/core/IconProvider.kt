package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Loads icons: [loadIcon] runs a source's suspend loader and gives the result the provider's
 * shape.
 */
open class IconProvider {
    companion object {
        /**
         * Runs [loader] (a suspend no-argument lambda invoked with the continuation) and shapes the
         * drawable it gives with [provider]'s processor; with [original] set the drawable is
         * returned as loaded. Null when the loader gives none. A suspend function for frames:
         * returns the drawable or COROUTINE_SUSPENDED, and resumes [continuation] later.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun loadIcon(
            provider: Any?,
            context: Context,
            source: IconSource,
            loader: Function1<Any?, Any?>,
            original: Boolean,
            continuation: Any?,
        ): Any? = (suspend {
            val loaded = suspendCoroutineUninterceptedOrReturn<Any?> { cont -> loader.invoke(cont) } as Drawable?
            if (loaded == null || original) {
                loaded
            } else {
                (provider as DefaultIconProvider).iconProcessor().shape(loaded, null, false)
            }
        }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
