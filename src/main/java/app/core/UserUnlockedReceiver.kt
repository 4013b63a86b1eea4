package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.lib.ListenableTask
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Waits for the user to unlock the device, then runs [work] on [executor] and makes [future]
 * follow it. [handled] makes sure only one party, this receiver or the caller that registered it,
 * runs the work.
 */
class UserUnlockedReceiver(
    private val handled: AtomicBoolean,
    private val context: Context,
    private val future: SettableTaskFuture,
    private val work: CallableAdapter,
    private val executor: Executor
) : BroadcastReceiver() {
    override fun onReceive(receiverContext: Context?, intent: Intent?) {
        if (!handled.compareAndSet(false, true)) return
        try {
            context.unregisterReceiver(this)
        } catch (ignored: IllegalArgumentException) {
        }
        val task = ListenableTask()
        task.task = TaskRunnable(task, work)
        executor.execute(task)
        future.setFuture(task)
    }
}
