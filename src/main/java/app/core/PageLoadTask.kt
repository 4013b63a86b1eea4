/*
 * Runs a page load only while loadFlags.loaded is false. It updates the session's prompt and
 * loading flags, clears the pager and starts the host's collector a single time. It then either
 * prefetches in a tracked job or, on forced refresh, drops the saved page and session. A separate
 * coroutine waits for that job.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PageLoadTask(
    private val scope: CoroutineScope,
    private val session: NotificationSource,
    private val pager: PagePager,
    private val guard: ConsentGuard,
    private val listener: SlideshowState,
    private val view: PageView,
    private val loadFlags: LoadFlags,
    private val sessionStore: SessionStore,
    private val coroutineHost: CoroutineHost
) {

    private var pendingJob: Job? = null

    fun load(forceRefresh: Boolean) {
        // Returns at once once a load has set loaded to true; nothing in this class sets it back.
        if (loadFlags.loaded) return
        val onHome = session.navigation.currentDestination() == Destination.HOME
        // The prompt shows when the session is not ready or not on HOME, but never while a load is
        // already running.
        session.promptVisible.value = (!session.isReady() || !onHome) && !session.loading
        session.loading = true
        pager.update(clear = true)
        // Starts the host's collector only once.
        if (coroutineHost.started.compareAndSet(false, true)) {
            coroutineHost.scope.launch {
                coroutineHost.collectUpdates()
            }
        }
        loadFlags.forceRefresh = forceRefresh
        loadFlags.loaded = true
        if (!forceRefresh) {
            val job = pendingJob
            // Only one prefetch runs at a time; a finished job is replaced.
            if (job == null || job.isCompleted) {
                pendingJob = scope.launch {
                    pager.prefetch()
                }
            }
        }
        if (forceRefresh) {
            (view as DefaultPageView).savedPage = null
            (sessionStore as DefaultSessionStore).savedSession = null
        }

        scope.launch {
            awaitStartingJob()
        }
    }

    // Waits for the pending job, if any, and then forgets it.
    suspend fun awaitStartingJob() {
        pendingJob?.join()
        pendingJob = null
    }
}
