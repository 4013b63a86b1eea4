package dralalio.launcher.core

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.LauncherApplicationCompanion

/**
 * Background work of the launcher that needs its dependency graph: WorkManager may start the
 * process for it, so it first makes sure the graph is started ([LauncherApplicationCompanion]).
 */
class LauncherWorker(@JvmField val context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        LauncherApplicationCompanion.initialize(context)
        return Result.success()
    }
}
