package app.core

/** A popup to show: [onDismiss] runs when it is dismissed; the rest is its style (CoroutineBody 28). */
data class PopupModel(val onDismiss: () -> Unit, val first: Any?, val second: Any?, val third: Any?)
