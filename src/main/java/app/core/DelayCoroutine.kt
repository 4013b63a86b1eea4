package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Builds the coroutine that waits a fixed delay and then updates [owner];
 * [variant] selects which delay and which update are used.
 */
internal fun delayCoroutine(owner: ColorGridItem, variant: Int): suspend CoroutineScope.() -> Unit {
    // Only variant 0 resets; any other value takes the delayed refresh path.
    if (variant == 0) {
        return {
            delay(ColorGridItem.RESET_DELAY_MS)
            // Pending and mode change before update is called.
            owner.pending = false
            owner.status.mode = 2
            owner.update(owner.settings.value)
        }
    }
    return {
        delay(ColorGridItem.REFRESH_DELAY_MS)
        owner.refresh()
    }
}
