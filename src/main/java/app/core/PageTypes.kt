package app.core

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The pages of a paged screen (a slideshow), as [source] loads them. */
class PagePager(private val source: suspend () -> List<Any?>) {
    /** The pages loaded; null until they are (again). */
    val pages = MutableStateFlow<List<Any?>?>(null)

    /** Lays the pages out again; with [clear], the pages shown are dropped so they load anew. */
    fun update(clear: Boolean) {
        if (clear) {
            pages.value = null
        }
    }

    /** Loads the pages ahead of showing them. */
    suspend fun prefetch() {
        pages.value = source()
    }
}

/** Whether a paged screen may load while the consent prompt is up: loading waits for [granted]. */
class ConsentGuard(val granted: MutableStateFlow<Boolean>)

/** The view showing a paged screen. */
interface PageView

/** The page view that remembers the page shown, to restore it the next time. */
class DefaultPageView : PageView {
    /** The page to restore, or null for the first. */
    var savedPage: Int? = null
}

/** What a one-shot page load has done: whether it ran, and whether it was a forced refresh. */
class LoadFlags {
    var loaded = false
    var forceRefresh = false
}

/** The session store that keeps the last session of a paged screen, to restore it. */
class DefaultSessionStore : SessionStore() {
    /** The session to restore, or null for none. */
    var savedSession: Any? = null
}

/**
 * Runs the collector of a paged screen's [updates] on [scope], once ([started]): each update loads
 * the pages again through [pager].
 */
class CoroutineHost(val scope: CoroutineScope, private val updates: Flow<*>, private val pager: PagePager) {
    val started = AtomicBoolean(false)

    suspend fun collectUpdates() {
        updates.collect { pager.prefetch() }
    }
}
