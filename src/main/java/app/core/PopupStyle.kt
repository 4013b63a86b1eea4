package app.core

/** The three style values a popup is built with (CoroutineBody 28). */
data class PopupStyle(val first: Any?, val second: Any?, val third: Any?)
