package app.core

/** The kind of event a [CallbackContent] listens for, by [name]. */
data class CallbackKind(val name: String)
