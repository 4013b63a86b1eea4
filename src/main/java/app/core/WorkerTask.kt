package app.core

import androidx.work.ListenableWorker

/** A unit of background work WorkManager runs (WorkManager's ListenableWorker). */
typealias WorkerTask = ListenableWorker

/** Whether WorkManager has already run this worker, so it can't be handed out again. */
@Suppress("RestrictedApi")
val ListenableWorker.used: Boolean
    get() = isUsed
