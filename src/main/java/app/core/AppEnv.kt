package app.core

import android.content.Context
import android.content.SharedPreferences
import android.os.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * What the app list's change check works with: the context, the launcher's preferences, the App
 * table, the launcher activities LauncherApps lists and the user profiles.
 */
class AppEnv(
    val context: Context,
    val prefs: SharedPreferences,
    val appDao: RowDao,
    val shortcutCallback: ShortcutCallback,
    val userSource: UserSource,
) {
    /**
     * Whether the apps of every user profile can be listed: a profile that is not unlocked yet
     * lists none of its apps.
     */
    suspend fun checkAllAppsLoaded(): Boolean = withContext(Dispatchers.IO) {
        val userManager = context.getSystemService(UserManager::class.java)!!
        userManager.userProfiles.all { userManager.isUserUnlocked(it) }
    }
}
