package app.core

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The app drawer the pages are shown in: what their presenters share (the context, the settings,
 * the scope their lists are built in, the page navigation, the notification source, the apps)
 * and the list each page built last ([lists], by page).
 */
class AppsHost(
    val context: Context,
    val settings: SharedPreferences,
    val scope: CoroutineScope,
    val navigator: PageNavigator,
    val notificationSource: NotificationSource,
) {
    val environment = AppEnvironment(context)
    val launcherApps = InstalledApps(context, ProfileHost(context))
    val rowFactory = DrawerRowFactory(context)

    /** The list each page shows, by page. */
    val lists = MutableStateFlow<Map<PageType, AllAppsResult>>(emptyMap())

    /** Shows [result] as the list of [page]. */
    fun show(page: PageType, result: AllAppsResult) {
        lists.update { it + (page to result) }
    }
}
