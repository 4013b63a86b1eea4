/*
 * Turns preference change callbacks into a cold flow. Each collection registers its own listener,
 * which sends Unit for the matching key, and unregisters it when the collection ends.
 */
package app.core

import android.content.SharedPreferences
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow

/** Emits Unit each time the preference under [key] changes, while collected. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class PreferenceFlow(private val prefs: SharedPreferences, private val key: String) : Flow<Any?> {
    private val changes = callbackFlow<Any?> {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (changedKey == key) trySend(Unit)
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        // awaitClose keeps the producer alive until the collector cancels, then removes the
        // listener so the preferences stop calling it.
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) = changes.collect(collector)
}

/** Flows over shared preferences, for Java callers. */
object PreferenceFlows {
    @JvmStatic
    fun observe(prefs: SharedPreferences, key: String): PreferenceFlow = PreferenceFlow(prefs, key)
}
