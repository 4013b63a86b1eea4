package app.core

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A page of the app drawer (the All Apps list, ...): builds the page's list with [buildItems]
 * each time its items are (re)loaded, in the drawer's scope, and hands the result to the drawer
 * ([AppsHost.show]). The drawer reads the page's floating button ([searchItem]), its background
 * tint and whether it searches in place; the button's presses come back through [onFabClick] and
 * [onFabLongPress].
 */
abstract class BaseAppsPresenter(
    val appsHost: AppsHost,
    val page: PageType,
    columnCounts: IntArray,
    val uiInteractionProvider: RootHolder? = null,
) {
    /** The screen the page's interactions are logged under. */
    abstract val mode: FeatureCategory

    /** The page's floating button, or null for none. */
    open val searchItem: DoneButton? get() = null

    open val backgroundTint: TintStyle get() = TintStyle.NONE

    /** Whether typing on the page searches its list in place. */
    open val isSearchAvailable: Boolean get() = true

    val context: Context get() = appsHost.context

    val settingsReader: SharedPreferences get() = appsHost.settings

    val dispatcherProvider: AppEnvironment get() = appsHost.environment

    val launcherApps: InstalledApps get() = appsHost.launcherApps

    val gridConfig = GridConfig(appsHost.context, columnCounts)

    val rowFactory: DrawerRowFactory get() = appsHost.rowFactory

    /** Moves the drawer to another page. */
    val controller: PageNavigator get() = appsHost.navigator

    private var loading: Job? = null

    /** The page's list, built from scratch: its rows and every entry in list order. */
    abstract suspend fun buildItems(): AllAppsResult

    /** The notification source the page's entries are handed to. */
    fun notificationSource(): NotificationSource = appsHost.notificationSource

    /** Builds the page's list and shows it in the drawer. */
    fun loadItems() {
        loading = appsHost.scope.launch {
            appsHost.show(page, buildItems())
        }
    }

    /** Builds the page's list again, dropping a build still under way. */
    fun reloadItems() {
        loading?.cancel()
        loadItems()
    }

    /** The apps or profiles changed: the list is built again. */
    fun refresh() {
        reloadItems()
    }

    open fun onFabClick(fab: View) {
        val parameters = Bundle()
        parameters.putString("screen", mode.name)
        Analytics.logEvent(parameters, "fab_click")
    }

    /** A long press on the page's floating button; true when the page consumed it. */
    open fun onFabLongPress(fab: FloatingActionButton, percent: Float): Boolean = false
}
