package app.core

/**
 * Accumulates a running [total] by applying [delegate] to each incoming amount.
 */
internal class TotalAccumulator(
    val index: Int,
    val delegate: suspend (Float) -> Float,
) {
    var total = 0f

    suspend fun accumulate(amount: Float) {
        // Adds the delegate's result, not the raw amount, to the total.
        total += delegate(amount)
    }
}
