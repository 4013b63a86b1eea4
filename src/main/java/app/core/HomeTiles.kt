package app.core

import android.view.View
import android.view.ViewGroup
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity

/**
 * The tiles of home's page (`home_tiles`): the at-a-glance tile, the list of the media card and the
 * notifications, and the widgets added to home. Each part follows [activity]'s lifecycle. The tiles
 * start below the top padding that home's page height leaves ([HomeScreenPadding]), at least below
 * the status bar.
 */
class HomeTiles(activity: HomeActivity) {
    private val parent = activity.requireViewById<ViewGroup>(R.id.home_tiles)
    val glance = GlanceTile(activity, parent)
    val items = HomeItems(activity, parent)
    val widgets = HomeWidgets(activity, parent)

    init {
        activity.requireViewById<View>(R.id.home_page).addOnLayoutChangeListener { page, _, top, _, bottom, _, _, _, _ ->
            @Suppress("DEPRECATION")
            val statusBar = page.rootWindowInsets?.systemWindowInsetTop ?: 0
            val padding = HomeScreenPadding.computeTopPadding(activity, bottom - top, statusBar)
            if (padding != parent.paddingTop) parent.post { parent.setPadding(parent.paddingLeft, padding, parent.paddingRight, parent.paddingBottom) }
        }
    }
}
