package app.core

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.os.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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

    /**
     * Brings the App table in line with the launcher activities of every profile, on the calling
     * thread: [CheckAppsChangedTask] sorts the rows, the packages of the activities to write (with
     * [force], of every activity) go through [updater] (ActivityAliasCache.updatePackage), a row to
     * disable gets [FLAG_DISABLED], a row to hide trades it for [UpdateAppsTask.FLAG_HIDDEN], a row
     * to remove is deleted.
     */
    fun sync(force: Boolean, updater: (PackageKey) -> Unit) {
        val changes = runBlocking { CheckAppsChangedTask(this@AppEnv)(this) }
        val written = if (force) {
            shortcutCallback.getAllShortcuts().activities.map { ComponentKey(it.componentName, userSource.serialOf(it.user)) }
        } else {
            changes.upsert
        }
        written.map { PackageKey(it.packageName, it.serial) }.toSet().forEach(updater)
        for (row in appDao.getAll()) {
            when (ComponentKey(ComponentName(row.packageName, row.className), row.serial)) {
                in changes.remove -> appDao.delete(row.id)
                in changes.hide -> appDao.updateFlags(row.id, row.flags and FLAG_DISABLED.inv() or UpdateAppsTask.FLAG_HIDDEN)
                in changes.disable -> if (row.flags and FLAG_DISABLED == 0) appDao.updateFlags(row.id, row.flags or FLAG_DISABLED)
            }
        }
    }

    companion object {
        /** The row flag of an app whose launcher activity is gone while its profile's apps are listed. */
        const val FLAG_DISABLED = 0x100
    }
}
