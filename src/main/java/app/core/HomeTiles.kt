package app.core

import android.view.ViewGroup
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity

/**
 * The tiles of home's page (`home_tiles`): the at-a-glance tile, the list of the media card and the
 * notifications, and the widgets added to home. Each part follows [activity]'s lifecycle.
 */
class HomeTiles(activity: HomeActivity) {
    private val parent = activity.requireViewById<ViewGroup>(R.id.home_tiles)
    val glance = GlanceTile(activity, parent)
    val items = HomeItems(activity, parent)
    val widgets = HomeWidgets(activity, parent)
}
