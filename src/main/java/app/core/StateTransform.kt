package app.core

/**
 * Transforms of a state value, called as suspend (value) functions that answer at once; [kind]
 * selects one. Kind 8 clears the value: no task recorded (CoroutineBody 3).
 */
class StateTransform(private val kind: Int) : CoroutineFunction {
    override fun invoke(value: Any?, continuation: Any?): Any? = when (kind) {
        8 -> null
        else -> throw IllegalStateException("StateTransform: unknown kind $kind")
    }
}
