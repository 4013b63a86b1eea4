package app.core

/** A flow of states that always has a current one: kotlinx.coroutines' StateFlow (CoroutineBody 14). */
typealias StateFlowSource = kotlinx.coroutines.flow.StateFlow<Any?>
