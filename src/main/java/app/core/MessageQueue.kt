package app.core

/** A queue of pending messages; [buffer] holds those not shown yet (CoroutineBody 28). */
class MessageQueue {
    val buffer = Buffer()

    /** The pending messages, oldest first. */
    class Buffer {
        val items: MutableList<Any?> = ArrayList()
    }
}
