package app.core

import dralalio.launcher.R

/**
 * Shows the dialog a request object describes (such as a [ShortcutAction] or an [ErrorMessage])
 * and suspends until it is closed; returns the result it was closed with. A dialog source that
 * shows its entries ([ActivityDialogs]) gets them filled in from the request ([describe]).
 */
suspend fun AppScope2.transform(request: Any): Any? = (this as ValueSource).transform { dialog ->
    if (dialog is DialogBuilder) describe(dialog, request)
    request
}

/** Shows the dialog [request] describes and returns how the user closed it (null: no answer). */
suspend fun AppScope2.awaitResult(request: Any): DialogResult? = transform(request) as? DialogResult

/**
 * Fills [dialog] in as [request] asks: a question about a shortcut (its label, what is asked, OK
 * and Cancel), the shortcut's "not available" dialog ([DialogActionHandler] 2) for one that no
 * longer works, or an error message.
 */
fun describe(dialog: DialogBuilder, request: Any) {
    val context = dialog.context
    if (request is ErrorMessage) {
        DialogBuilder.setMessage(dialog, request.message, 6)
        DialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_okay), null, false, false, null, null, 126)
        return
    }
    val action = request as ShortcutAction
    if (action is ShortcutAction.Remove) {
        DialogActionHandler(action.shortcut, false, 2).invoke(dialog)
        return
    }
    dialog.setTitle(action.shortcut.identifier)
    DialogBuilder.setMessage(dialog, context.getText(when (action) {
        is ShortcutAction.Delete -> R.string.shortcut_delete_message
        is ShortcutAction.Refresh -> R.string.shortcut_refresh_message
        else -> R.string.shortcut_hide_message
    }), 6)
    DialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_okay), null, false, false, null, null, 126)
    dialog.setCancelButton(null)
}
