package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Dispatchers the launcher's coroutines are sent to, under the name the callers use (kept as it
 * is). [szRaOYk1SsGxRkFQ2p] is kotlinx.coroutines' Default dispatcher, where CPU-bound work such
 * as building images runs.
 */
object bPn8cMtE9oKrIBoyCsQI6inUKouPo {
    @JvmField
    val szRaOYk1SsGxRkFQ2p: CoroutineDispatcher = Dispatchers.Default
}
