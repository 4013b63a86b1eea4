package app.core

import android.content.SharedPreferences

/**
 * The search settings: web suggestions are on while an engine is chosen for them (the
 * WEB_SEARCH_SUGGESTIONS_ENGINE key holds its id, [WebSuggestionSettings]; none turns them off).
 */
class SearchPreferences(private val prefs: SharedPreferences) {
    val isWebSearchEnabled: Boolean
        get() = prefs.contains(WebSuggestionSettings.KEY)
}
