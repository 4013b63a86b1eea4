package app.core

/** The category of every app: the app list as a whole. */
object AllAppsCategory : AppCategory() {
    override fun key(): String = "all_apps"
}
