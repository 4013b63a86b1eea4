package app.core

import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow

/**
 * A source of search suggestions for typed text: it says whether it has suggestions for a query
 * at all, gives them as a flow, and follows the preferences it depends on.
 */
abstract class SuggestionSourceBase : SharedPreferences.OnSharedPreferenceChangeListener {
    abstract fun isSuggestionAllowed(str: String): Boolean

    abstract fun search(query: String, locale: String): Flow<Suggestion>

    override fun onSharedPreferenceChanged(prefs: SharedPreferences, str: String?) {
    }
}
