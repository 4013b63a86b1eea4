package app.core

/** An action run on each value of a flow (onEach). */
fun interface FlowAction {
    suspend fun run(value: Any?)
}
