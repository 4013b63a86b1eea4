package app.core

/** Where a [CallbackContent] sends the values of the events it hears. */
fun interface EventSink {
    fun send(value: Any?)
}
