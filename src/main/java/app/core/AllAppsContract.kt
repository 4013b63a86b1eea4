package app.core

/** A page of the drawer as those that follow the user profiles see it: its list can be built again. */
interface AllAppsContract {
    fun reloadItems()
}
