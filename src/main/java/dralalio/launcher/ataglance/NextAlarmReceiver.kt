package dralalio.launcher.ataglance

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.AlarmScheduler
import app.core.CoroutineBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Receives AlarmManager.ACTION_NEXT_ALARM_CLOCK_CHANGED: the time of the system's next alarm clock
 * is stored in the launcher's preferences (CoroutineBody 2, which finishes the broadcast), where
 * the at-a-glance tile reads it.
 */
class NextAlarmReceiver : BroadcastReceiver() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Suppress("UNCHECKED_CAST")
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != AlarmManager.ACTION_NEXT_ALARM_CLOCK_CHANGED) return
        val prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        val scheduler = AlarmScheduler(context.getSystemService(AlarmManager::class.java), prefs)
        // The broadcast stays open until the time is stored.
        val store = CoroutineBody(scheduler, goAsync(), null, 2) as suspend CoroutineScope.() -> Unit
        scope.launch(block = store)
    }
}
