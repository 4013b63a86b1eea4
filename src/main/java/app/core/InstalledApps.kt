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
 * pages that loaded them are reloaded when a package of any profile is added, removed or changed:
 * once the launcher's package changes ([PackageChanges]) have brought the App table up to date.
 */
class InstalledApps(context: Context, private val profiles: ProfileHost) {
    private val launcherApps = context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
    private val collator = Collator.getInstance(context.resources.configuration.locales[0])
    private val pages = CopyOnWriteArraySet<BaseAppsPresenter>()
    private val packageChanges = PackageChanges.of(context)
    private val main = Handler(Looper.getMainLooper())
    // Updates are written off the main thread; the pages load again on it.
    private val reload = Runnable { main.post { reloadPages() } }
    private val userManager = context.getSystemService(UserManager::class.java)!!
    private val repository = GlobalContext.getOrNull()?.getOrNull<Database>()?.let { AppRepository(context.applicationContext, it) }

    fun loadApps(presenter: BaseAppsPresenter): List<ShortcutInfo3> {
        follow(presenter)
        val apps = ArrayList<ShortcutInfo3>()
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
        // The listed shortcuts (ShortcutQueryFunction 20) the user shows in the app list, among the apps.
        val database = repository?.database
        for (row in if (database == null) emptyList<Any>() else FlowDispatch.execute(database, true, false,
                ShortcutQueryFunction(database.listingDao(), 20)) as List<*>) {
            row as MinimalShortcut
            val user = userManager.getUserForSerialNumber(row.user)
            if (user == null || row.flags and ShortcutItem.FLAG_SHOWN_IN_APP_LIST == 0) continue
            apps.add(ShortcutItem(row.packageName, user, row.shortcutId, row.label, row.flags, ShortcutState.ENABLED))
        }
        apps.sortWith { a, b -> collator.compare(a.label.toString(), b.label.toString()) }
        return apps
    }

    @Synchronized
    private fun follow(presenter: BaseAppsPresenter) {
        if (pages.isEmpty()) {
            packageChanges.dispatcher.follow(reload)
        }
        pages.add(presenter)
    }

    /** The pages are gone: package changes no longer reload them. */
    fun close() {
        packageChanges.dispatcher.unfollow(reload)
        pages.clear()
    }

    private fun reloadPages() {
        pages.forEach { it.reloadItems() }
    }
}
