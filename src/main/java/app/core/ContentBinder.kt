package app.core

import android.content.SharedPreferences

/**
 * Whether the drawer lists the set-as-default-launcher entry: [isLoaded] once the trial of the
 * launcher as the default home app has started (its start time is stored).
 */
class ContentBinder(private val prefs: SharedPreferences) {
    val isLoaded: Boolean
        get() = prefs.getLong("dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP", 0L) != 0L
}
