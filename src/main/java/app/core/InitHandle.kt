package app.core

import android.content.SharedPreferences

/** Install-wide ids kept in the shared preferences: the anonymous id used for consent syncs. */
class InitHandle(private val preferences: SharedPreferences) {
    var anonymousId: String?
        get() = preferences.getString("dralalio.launcher.key.ANONYMOUS_ID", null)
        set(value) {
            preferences.edit().putString("dralalio.launcher.key.ANONYMOUS_ID", value).apply()
        }
}
