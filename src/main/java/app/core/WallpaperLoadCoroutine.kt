package app.core

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class WallpaperLoadCoroutine(
    private val activity: WallpaperCollectionActivity,
    private val caseIndex: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any caseIndex other than 0 or 1, negatives included, takes the loading-animation branch.
        when (caseIndex) {
            0 -> {
                activity.loadWallpapers()
            }
            1 -> {
                // Refresh first, wait a moment, then reload the wallpapers
                activity.viewModel.refresh()
                delay(1.seconds)
                activity.loadWallpapers()
            }
            else -> {
                // Show the loading animation after a short wait and hide it again later
                delay(2.seconds)
                activity.loadingView.show()
                delay(4.seconds)
                // Runs six seconds after the call starts, and only if the coroutine is not
                // cancelled during either delay.
                activity.loadingView.hide()
            }
        }
    }
}
