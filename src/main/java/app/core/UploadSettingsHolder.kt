package app.core

/**
 * Marks the app's wrapper of WorkManager's unique work (PeriodicUploadScheduler: enqueue, cancel
 * and look up work by [WorkName]).
 */
interface UploadSettingsHolder
