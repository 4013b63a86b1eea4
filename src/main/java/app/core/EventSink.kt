package app.core

/** Where a [CallbackContent] sends the values of the events it hears. */
fun interface EventSink {
    fun send(value: Any?)

    /** [send], as a flow's collector is handed values. */
    fun emit(value: Any?) = send(value)
}
