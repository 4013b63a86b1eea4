package app.core

/** What offered to tidy the app list by hiding apps; told when the user cancels the offer. */
interface AppListOptimizer {
    fun onOptimizeCancelled()
}
