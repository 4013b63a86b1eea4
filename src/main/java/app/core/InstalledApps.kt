package app.core

import android.content.Context
import android.content.pm.LauncherApps
import android.os.Handler
import android.os.Looper
import android.os.UserHandle
import android.os.UserManager
import dralalio.launcher.savesystem.Database
import org.koin.core.context.GlobalContext
import java.text.Collator
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The launchable apps of every user profile, as LauncherApps lists them, sorted by label; an app
 * whose App row is hidden is left out, and the row's label (the one the user gave) is shown. The
 * pages that loaded them are reloaded when a package of any profile is added, removed or changed.
 */
class InstalledApps(context: Context, private val profiles: ProfileHost) : LauncherApps.Callback() {
    private val launcherApps = context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
    private val collator = Collator.getInstance(context.resources.configuration.locales[0])
    private val pages = CopyOnWriteArraySet<BaseAppsPresenter>()
    private val userManager = context.getSystemService(UserManager::class.java)!!
    private val repository = GlobalContext.getOrNull()?.getOrNull<Database>()?.let { AppRepository(context.applicationContext, it) }

    fun loadApps(presenter: BaseAppsPresenter): List<ShortcutInfo3> {
        follow(presenter)
        val apps = ArrayList<InstalledApp>()
        val rows = repository?.syncRows(false).orEmpty()
        for (profile in profiles.getProfiles()) {
            val user = profile as UserHandle
            val inPrivateSpace = profiles.getUserType(user) == UserType.PRIVATE_SPACE
            val serial = userManager.getSerialNumberForUser(user)
            for (info in launcherApps.getActivityList(null, user)) {
                val row = rows[AppRepository.rowKey(info.componentName.packageName, info.componentName.className, serial)]
                if (row != null && row.flags and UpdateAppsTask.FLAG_HIDDEN != 0) continue
                val label = row?.label?.takeIf { it.isNotEmpty() } ?: info.label.toString()
                apps.add(InstalledApp(info.componentName, user, label, inPrivateSpace).also { it.rowId = row?.id ?: 0 })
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
