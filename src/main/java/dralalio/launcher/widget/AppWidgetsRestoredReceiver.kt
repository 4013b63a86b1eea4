package dralalio.launcher.widget

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.CoroutineBody
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Receives AppWidgetManager.ACTION_APPWIDGET_RESTORED after a backup was restored: the widgets
 * got new ids, and the launcher's Widget rows are moved from the old ids to the new ones
 * (CoroutineBody 7) in [database].
 */
class AppWidgetsRestoredReceiver : BroadcastReceiver(), KoinComponent {
    val database: Lazy<Database> = inject()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Suppress("UNCHECKED_CAST")
    override fun onReceive(context: Context, intent: Intent) {
        val oldIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_OLD_IDS) ?: return
        val newIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS) ?: return
        // The broadcast stays open until the rows are written.
        val pendingResult = goAsync()
        val restore = CoroutineBody(this, oldIds, newIds, null, 7) as suspend CoroutineScope.() -> Unit
        scope.launch(block = restore).invokeOnCompletion { pendingResult.finish() }
    }
}
