/*
 * Compares stored app records from appDao with the launcher activities reported now and builds a
 * ChangeSet of keys to upsert, remove, disable or hide. Each reported activity starts in the
 * upsert set, keyed by component and user serial. A stored record that matches one leaves that set
 * only when its package is found and AppRules.isStale says it is not stale. Unmatched records of
 * unreported users are sorted by flag bits and last-used time.
 */
package app.core

import android.content.ComponentName
import android.content.pm.LauncherActivityInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

internal class CheckAppsChangedTask(private val env: AppEnv) {

    suspend operator fun invoke(coroutineScope: CoroutineScope): ChangeSet {
        val pm = env.context.packageManager

        // Started lazily: only awaited for stored apps flagged 0x2 that are not currently available
        val appsLoaded = coroutineScope.async(start = CoroutineStart.LAZY) { env.checkAllAppsLoaded() }

        val prefs = env.prefs
        // Falls back to 0 when no time was stored; the value only feeds AppRules.isStale.
        val lastUpdated = prefs.getLong("dralalio.launcher.key.LAST_UPDATED_DB_TIME", 0L)

        val runtimeApps = env.appDao.getAll()

        val launcherActivitiesInfo = env.shortcutCallback.getAllShortcuts()
        val cachedActivities = HashMap<ComponentKey, LauncherActivityInfo>(launcherActivitiesInfo.activities.size)

        val allowedUserSerials = launcherActivitiesInfo.users.map { env.userSource.serialOf(it) }
        val allowedUsers = env.userSource.privateSpaceUsers()

        val upsertKeys = HashSet<ComponentKey>()
        val disabledKeys = HashSet<ComponentKey>()

        val hiddenKeys = HashSet<ComponentKey>()
        val removeKeys = HashSet<ComponentKey>()

        val now = System.currentTimeMillis()
        // Both cutoffs are in milliseconds; three days is 259,200,000 ms.
        val threeDaysAgo = now - 3L * 24 * 60 * 60 * 1000
        val twoWeeksAgo = now - 14L * 24 * 60 * 60 * 1000

        launcherActivitiesInfo.activities.forEach {
            val componentName = ComponentKey(componentName = it.componentName, serial = env.userSource.serialOf(it.user))
            upsertKeys += componentName
            cachedActivities[componentName] = it
        }


        var isAllLoaded = true
        for (runtimeApp in runtimeApps) {
            val componentKey = ComponentKey(
                componentName = ComponentName(
                    runtimeApp.packageName,
                    runtimeApp.className,
                ),
                serial = runtimeApp.serial
            )

            // A matched record stays in upsertKeys if no package is found or the record is stale,
            // and it never reaches the sorting below.
            val cachedActivity = cachedActivities[componentKey]
            if (cachedActivity != null) {
                val remoteActivity = PackageLookup.find(pm, runtimeApp.packageName)
                if (remoteActivity != null && !AppRules.isStale(cachedActivity, runtimeApp, remoteActivity, cachedActivity.user, allowedUsers, lastUpdated, false)) {
                    upsertKeys -= componentKey
                }
                continue
            }

            // A record whose user was reported but whose activity is gone goes into no set at all.
            if (allowedUserSerials.contains(runtimeApp.serial)) continue

            if ((runtimeApp.flags and 0x2) == 0x2) {
                // If the check reports not loaded, the record is skipped and the result carries
                // isAllLoaded false.
                if (!appsLoaded.await()) {
                    isAllLoaded = false
                    continue
                }
            }

            val flags = runtimeApp.flags
            // Flag 0x100 is checked before 0x200. For example, a 0x100 record last used four days
            // ago is hidden, but one used a day ago goes into no set.
            if ((flags and 0x100) == 0x100) {
                if (threeDaysAgo > runtimeApp.lastUsed)
                    hiddenKeys += componentKey
            } else if ((flags and 0x200) == 0x200) {
                if (twoWeeksAgo > runtimeApp.lastUsed)
                    removeKeys += componentKey
            } else {
                disabledKeys += componentKey
            }
        }
        // Stops the check if it is still running; if it never started, it is only marked
        // cancelled.
        appsLoaded.cancel()

        LoggerHolder.logger.log(msg = "CheckAppsChangedTask: upsert=$upsertKeys disable=$disabledKeys hide=$hiddenKeys remove=$removeKeys")

        return ChangeSet(upsertKeys, removeKeys, disabledKeys, hiddenKeys, isAllLoaded)
    }
}
