/*
 * Supplies web search suggestions as a Flow, for queries that are allowed only while web search is
 * enabled and the query is not blank. Each search first waits for a debounce. The delay depends on
 * how the new query differs from the one before. It then loads the suggestion list on the IO
 * dispatcher and emits each string. I/O errors become ServerConnectionException or
 * ServerUnreachableException. pauseAfterError turns suggestions off for one minute. A preference
 * listener re-reads the setting and clears the cache when the engine key changes.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlin.math.abs
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes

class SearchSuggestionsRepository(
    @JvmField val context: Context,
    private val errorReporter: ErrorReporter,
    private val preferences: SearchPreferences,
    private val connectivity: SingularApiClient,
    @JvmField val scope: CoroutineScope,
    private val suggestionCache: SuggestionCache,
    private val repository: SearchRepository
) : SuggestionSourceBase() {
    /**
     * Cached copy of the preference; it is refreshed only by the engine key change and at the end
     * of pauseAfterError.
     */
    private var webSearchEnabled = preferences.isWebSearchEnabled
    private var suggestionEngines = ShortcutDefaults.context
    // 3 == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED (data saver on)
    private var isMetered = connectivity.getConnectivityManager().isActiveNetworkMetered && connectivity.getConnectivityManager().restrictBackgroundStatus == 3
    /**
     * Each instance takes the next value of a shared counter, so ids differ between instances.
     */
    private val sourceId = SuggestionSourceIds.counter.getAndIncrement()
    /**
     * Holds the query of the previous search so the debounce can compare it with the new one.
     */
    private var lastQuery = ""
    /**
     * The request factory is built once, on first search, without locking.
     */
    private val requestFactoryLazy = lazy(LazyThreadSafetyMode.NONE) { SuggestionRequestFactory(context) }

    override fun isSuggestionAllowed(str: String): Boolean = webSearchEnabled && !TextUtils2.isBlank(str)

    override fun onSharedPreferenceChanged(prefs: SharedPreferences, str: String?) {
        // Only this key is handled; every other preference change is ignored.
        if (str == "dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE") {
            webSearchEnabled = preferences.isWebSearchEnabled
            suggestionCache.invalidate()
            return
        }
    }

    fun isNetworkMetered(): Boolean {
        // Only a true value is checked again, so once the network is seen as unmetered this stays
        // false for the life of the object.
        if (isMetered) {
            isMetered = connectivity.getConnectivityManager().isActiveNetworkMetered && connectivity.getConnectivityManager().restrictBackgroundStatus == 3
        }
        return isMetered
    }

    /**
     * After the suggestion server failed: no suggestions are asked for during [refreshInterval],
     * then the web search setting is read again.
     */
    suspend fun pauseAfterError() {
        webSearchEnabled = false
        delay(refreshInterval)
        // The setting is read again instead of restoring the old value, so a change made during
        // the pause takes effect.
        webSearchEnabled = preferences.isWebSearchEnabled
    }

    override fun search(query: String, locale: String): Flow<Suggestion> {
        return flow {
            val previousQuery = lastQuery
            // lastQuery is updated before the debounce delay, so a search started during that
            // delay compares against this query.
            lastQuery = query
            debounce(previousQuery, query)
            // The backend's request and its suggestion XML parse (ContinuationTask 4); a backend
            // that can't be reached fails the flow with a ServerConnectionException.
            val found = try {
                LoadGateway.load(Dispatchers.IO, ContinuationTask(ApiConfig(null), requestFactoryLazy.value.create(query, locale), null, 4))
            } catch (e: IOException) {
                // An IOException that is already a ServerConnectionException is rethrown
                // unchanged; any other is wrapped, keeping it as the cause.
                throw e as? ServerConnectionException ?: ServerUnreachableException().apply { initCause(e) }
            }
            // Every item of the loaded list is treated as a String.
            for (text in found as List<*>) emit(Suggestion(text as String))
        }
    }

    companion object {
        private val refreshInterval = 1.minutes

        // Short queries and small edits wait longer, except at every fifth character.
        private suspend fun debounce(oldQuery: String, newQuery: String) {
            delay(50.milliseconds)
            // For example, old "hello" (5 chars) waits 400 ms in total. Old length 9 to new 10
            // waits only 50 ms because 10 is a multiple of 5. Old 10 to new 11 waits 400 ms, and
            // old 10 to new 15 waits 50 ms since the lengths differ by more than one.
            if (oldQuery.length < 7 || abs(oldQuery.length - newQuery.length) <= 1 && (oldQuery.length + 1) % 5 != 0) {
                delay(350.milliseconds)
            }
        }
    }

}
