package app.core

/**
 * The bring-into-view requests waiting on a [ViewportNode], each after the one whose bounds contain
 * its own (Compose foundation's BringIntoViewRequestPriorityQueue; CoroutineBody 10 enqueues).
 */
class RequestQueue {
    @JvmField
    val requests = RequestVector()
}
