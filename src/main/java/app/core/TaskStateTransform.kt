package app.core

/**
 * Transforms of a state value that involve a running [task], called as suspend (value) functions
 * that answer at once; [kind] selects one. Kind 5 records the task as the value (CoroutineBody 3).
 */
class TaskStateTransform(private val kind: Int, private val task: Task) : CoroutineFunction {
    override fun invoke(value: Any?, continuation: Any?): Any? = when (kind) {
        5 -> task
        else -> throw IllegalStateException("TaskStateTransform: unknown kind $kind")
    }
}
