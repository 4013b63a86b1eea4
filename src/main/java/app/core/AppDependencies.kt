package app.core

import android.content.SharedPreferences
import android.content.pm.PackageManager

/** What [AppSetUpdater] needs to bring the launcher's app list in line with the installed apps. */
class AppDependencies(
    val appCatalog: Any?,
    val iconCache: Any?,
    val shortcutRegistry: Any?,
    val database: Any?,
    val profileRegistry: Any?,
    val widgetRegistry: Any?,
    val launcherSettings: Any?,
    val packageManager: PackageManager,
    val preferences: SharedPreferences
)
