package app.core

import android.content.SharedPreferences

/**
 * The search settings: web suggestions are on while an engine is chosen for them (the
 * WEB_SEARCH_SUGGESTIONS_ENGINE key holds its name; "none" or nothing turns them off).
 */
class SearchPreferences(private val prefs: SharedPreferences) {
    val isWebSearchEnabled: Boolean
        get() {
            val engine = prefs.getString("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", null)
            return !engine.isNullOrEmpty() && engine != "none"
        }
}
