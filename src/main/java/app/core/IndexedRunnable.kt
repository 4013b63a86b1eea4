package app.core

import android.content.BroadcastReceiver
import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs when the future of work waiting for the device unlock completes: if it completed (e.g.
 * was cancelled) before the unlock claimed the work, the unlock receiver is unregistered, as it
 * has nothing left to do.
 */
class IndexedRunnable(
    private val future: SettableTaskFuture,
    private val handled: AtomicBoolean,
    private val context: Context,
    private val receiver: BroadcastReceiver,
    private val kind: Int,
    private val flag: Boolean
) : Runnable {
    override fun run() {
        if (handled.compareAndSet(false, true)) {
            try {
                context.unregisterReceiver(receiver)
            } catch (ignored: IllegalArgumentException) {
            }
        }
    }
}
