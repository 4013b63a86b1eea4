package app.core

/**
 * Cancellation handlers (cause) -> Unit; [kind] selects the body. Kind 15 takes [request] out of
 * the [queue] (a RequestQueue) when its caller is cancelled (CoroutineBody 10).
 */
class RemoveRequestBlock(
    private val kind: Int,
    private val queue: Any?,
    private val request: Any?,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            15 -> (queue as RequestQueue).requests.remove(request)
            else -> throw IllegalStateException("RemoveRequestBlock: unknown kind $kind")
        }
    }
}
