package app.core

/**
 * Completes a [CompleterFuture] from a callback (AndroidX concurrent's
 * CallbackToFutureAdapter.Completer): [set], [setException] or [setCancelled] once; [tag] names
 * it in the future's description. [resolvable] is completed if the future is cancelled.
 */
class FutureCompleter {
    @JvmField
    var tag: Any? = null

    @JvmField
    var future: CompleterFuture? = null

    /**
     * The future told when the completer is dropped without a result or the future is cancelled
     * (cleared once a result is set).
     */
    @JvmField
    var cancellationFuture: ResolvableValue? = null

    /** Whether set, setException or setCancelled was called. */
    @JvmField
    var attemptedSetting = false

    /** Set when the work completing the future was cancelled. */
    @JvmField
    var cancelRequested = false

    /** The future this completes (the same as [future]). */
    var pendingFuture: CompleterFuture?
        get() = future
        set(value) {
            future = value
        }

    /** What is told when the future is cancelled (the same as [cancellationFuture]). */
    var resolvable: ResolvableValue?
        get() = cancellationFuture
        set(value) {
            cancellationFuture = value
        }

    fun set(value: Any?): Boolean {
        attemptedSetting = true
        val result = future?.delegate?.set(value) ?: false
        if (result) clear()
        return result
    }

    fun setException(throwable: Throwable): Boolean {
        attemptedSetting = true
        val result = future?.delegate?.setException(throwable) ?: false
        if (result) clear()
        return result
    }

    fun setCancelled(): Boolean {
        attemptedSetting = true
        val result = future?.delegate?.cancel(true) ?: false
        if (result) clear()
        return result
    }

    /** The future was cancelled by its reader: tells whoever waits on [resolvable]. */
    fun onFutureCancelled() {
        tag = null
        future = null
        resolvable?.set(null)
    }

    private fun clear() {
        tag = null
        future = null
        cancellationFuture = null
    }
}
