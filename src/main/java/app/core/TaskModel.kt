package app.core

/**
 * A model that runs one background task: [state] holds the task's job while it runs, or null
 * (CoroutineBody 3 launches the task and records it).
 */
interface TaskModel {
    val state: StateHolder<Any?>

    /** The task itself (LaunchBlock kind 5 runs it). */
    suspend fun runTask()
}
