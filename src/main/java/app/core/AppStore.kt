package app.core

import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.LauncherApps
import android.os.UserHandle
import java.text.Collator

/**
 * The apps the launcher lists, as the sheets read them: [catalog], every launcher activity of
 * every profile sorted by label, and [usage], which of them are used most.
 */
class AppStore(private val context: Context, private val profiles: ProfileHost) {
    val catalog: List<AppEntry>
        get() {
            val launcherApps = context.getSystemService(LauncherApps::class.java)!!
            val collator = Collator.getInstance()
            val apps = ArrayList<AppEntry>()
            for (profile in profiles.getProfiles()) {
                val user = profile as UserHandle
                val privateSpace = profiles.getUserType(user) == UserType.PRIVATE_SPACE
                for (info in launcherApps.getActivityList(null, user)) {
                    apps.add(InstalledApp(info.componentName, user, info.label.toString(), privateSpace))
                }
            }
            apps.sortWith { a, b -> collator.compare(a.label.toString(), b.label.toString()) }
            return apps
        }

    val usage = Usage()

    /** Which apps are used most, from the system's usage stats of the last week. */
    inner class Usage {
        /** The apps used in the last week, longest in the foreground first (none without usage access). */
        fun frequentApps(): List<AppEntry> {
            val usageStats = context.getSystemService(UsageStatsManager::class.java) ?: return emptyList()
            val now = System.currentTimeMillis()
            val times = usageStats.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - 7L * 24 * 60 * 60 * 1000, now)
                .orEmpty()
                .groupBy { it.packageName }
                .mapValues { entry -> entry.value.sumOf { it.totalTimeInForeground } }
            return catalog.filter { (times[it.packageName] ?: 0L) > 0L }
                .sortedByDescending { times[it.packageName] }
        }
    }
}
