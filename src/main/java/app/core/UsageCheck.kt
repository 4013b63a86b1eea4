/*
 * Two UpdateAction extensions pair a fetched or acquired value with a code, which comes from the
 * permission status only when the caller's flag is set and from fallback otherwise.
 */
package app.core

internal suspend fun UpdateAction.acquireOrReport(wrapped: Boolean, fallback: Int): Pair<Any?, Boolean> =
    try {
        Pair(acquire(wrapped), wrapped)
    } catch (e: Throwable) {
        // A failed acquire is returned as an ErrorResult carrying the code and the exception, not
        // thrown.
        val code = if (wrapped) {
            requestPermissionStatus().fetchCode().toInt()
        } else {
            fallback
        }
        Pair(ErrorResult(code, e), wrapped)
    }

internal suspend fun UpdateAction.fetchOrFallback(firstStart: Boolean, fallback: Int): ValueResult {
    val value = fetchValue()
    val code = if (firstStart) {
        requestPermissionStatus().fetchCode().toInt()
    } else {
        fallback
    }
    // A null value gets hash 0.
    return ValueResult(value, value?.hashCode() ?: 0, code)
}
