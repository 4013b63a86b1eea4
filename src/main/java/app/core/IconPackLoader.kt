package app.core

import android.content.Context
import kotlin.coroutines.Continuation

/**
 * Loads an icon pack's drawables (CoroutineBody 29). Both calls suspend: they return
 * COROUTINE_SUSPENDED or the Drawable (null when there is none) and resume the continuation
 * with it.
 */
interface IconPackLoader {
    /** Loads the drawable resource [resId] (the fallback shape when no icon is named). */
    fun loadResource(context: Context?, resId: Int, continuation: Continuation<Any?>): Any?

    /** Loads the pack's icon called [name]. */
    fun loadNamed(context: Context?, continuation: Continuation<Any?>, name: String): Any?
}
