package app.core

import kotlinx.coroutines.sync.Mutex

/**
 * A lock over a slide's state: callers hold the lock while they read or fill in [value], and a
 * completion handler clears the value (DispatchLambda 21).
 */
class SlideStateFlow : Mutex by Mutex() {
    @Volatile
    var value: Any? = null
}
