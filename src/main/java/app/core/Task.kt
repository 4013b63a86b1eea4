package app.core

/** A launched coroutine: kotlinx.coroutines' Job, under the name the frames use (CoroutineBody 3). */
typealias Task = kotlinx.coroutines.Job

/** Whether the task is still running: Job.isActive, read as a call. */
fun Task.isActive(): Boolean = isActive
