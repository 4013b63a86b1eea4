package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The first-start screen's model: records that the terms were accepted; what it works with on
 * accepting them is its [OnboardingModel] part.
 */
class HomeViewModel(initStatus: InitStatus) : OnboardingModel(initStatus) {
    /** Told when the hand-off to home has started; none by default. */
    var listener: EntranceListener? = null

    /** Stores the accepted terms version (off the main thread), which unblocks the home screen. */
    suspend fun load() {
        withContext(Dispatchers.IO) {
            initStatus.setReady(initStatus.readyState)
        }
    }
}
