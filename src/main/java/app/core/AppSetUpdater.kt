package app.core

import android.content.SharedPreferences
import android.content.pm.PackageManager

/**
 * Records a new set of installed apps when it is built: the package names are stored under
 * [KEY_INSTALLED] so the next start can tell which apps came and went. The other dependencies are
 * kept for the stores that follow the app set.
 */
class AppSetUpdater(
    val apps: Set<*>,
    val appCatalog: Any?,
    val iconCache: Any?,
    val shortcutRegistry: Any?,
    val database: Any?,
    val profileRegistry: Any?,
    val widgetRegistry: Any?,
    val launcherSettings: Any?,
    val packageManager: PackageManager,
    val preferences: SharedPreferences
) {
    init {
        preferences.edit().putStringSet(KEY_INSTALLED, apps.mapTo(HashSet()) { it.toString() }).apply()
    }

    companion object {
        const val KEY_INSTALLED = "dralalio.launcher.key.INSTALLED_APPS"
    }
}
