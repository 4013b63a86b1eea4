package app.core

/**
 * Follows the toolbar preference: a page picks its search button when it is made, so after a
 * change home (which makes the pages) is made again.
 */
object ToolbarController {
    fun refresh(@Suppress("UNUSED_PARAMETER") page: BaseAppsPresenter) {
        ActivityTracker.instance.recreateHomeActivity()
    }
}
