package app.core

/**
 * Shows the dialog a request object describes (such as a [ShortcutAction] or an [ErrorMessage])
 * and suspends until it is closed; returns the result it was closed with.
 */
suspend fun AppScope2.transform(request: Any): Any? = (this as ValueSource).transform { request }

/** Shows the dialog [request] describes and returns how the user closed it (null: no answer). */
suspend fun AppScope2.awaitResult(request: Any): DialogResult? = transform(request) as? DialogResult
