package app.core

import android.content.Context
import android.content.pm.LauncherApps
import android.os.Handler
import android.os.Looper
import android.os.UserHandle
import java.text.Collator
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The launchable apps of every user profile, as LauncherApps lists them, sorted by label. The
 * pages that loaded them are reloaded when a package of any profile is added, removed or changed.
 */
class InstalledApps(context: Context, private val profiles: ProfileHost) : LauncherApps.Callback() {
    private val launcherApps = context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
    private val collator = Collator.getInstance(context.resources.configuration.locales[0])
    private val pages = CopyOnWriteArraySet<BaseAppsPresenter>()

    fun loadApps(presenter: BaseAppsPresenter): List<ShortcutInfo3> {
        follow(presenter)
        val apps = ArrayList<InstalledApp>()
        for (profile in profiles.getProfiles()) {
            val user = profile as UserHandle
            val inPrivateSpace = profiles.getUserType(user) == UserType.PRIVATE_SPACE
            for (info in launcherApps.getActivityList(null, user)) {
                apps.add(InstalledApp(info.componentName, user, info.label.toString(), inPrivateSpace))
            }
        }
        apps.sortWith { a, b -> collator.compare(a.label, b.label) }
        return apps
    }

    @Synchronized
    private fun follow(presenter: BaseAppsPresenter) {
        if (pages.isEmpty()) {
            launcherApps.registerCallback(this, Handler(Looper.getMainLooper()))
        }
        pages.add(presenter)
    }

    private fun reloadPages() {
        pages.forEach { it.reloadItems() }
    }

    override fun onPackageRemoved(packageName: String, user: UserHandle) = reloadPages()

    override fun onPackageAdded(packageName: String, user: UserHandle) = reloadPages()

    override fun onPackageChanged(packageName: String, user: UserHandle) = reloadPages()

    override fun onPackagesAvailable(packageNames: Array<out String>, user: UserHandle, replacing: Boolean) = reloadPages()

    override fun onPackagesUnavailable(packageNames: Array<out String>, user: UserHandle, replacing: Boolean) = reloadPages()
}
