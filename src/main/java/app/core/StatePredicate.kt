package app.core

import kotlin.coroutines.Continuation

/**
 * Suspend predicates on data store states, answering at once; [kind] selects one. Kind 0 holds
 * while the state is not final (CoroutineBody 14 follows the states until then). [arity] and
 * [completion] are a suspend lambda's argument count and completion, which a predicate that answers
 * at once does not need.
 */
class StatePredicate(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : CoroutineFunction {
    override fun invoke(state: Any?, continuation: Any?): Any? = when (kind) {
        0 -> state !is FinalState
        else -> throw IllegalStateException("StatePredicate: unknown kind $kind")
    }
}
