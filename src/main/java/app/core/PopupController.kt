package app.core

/**
 * The owner of the setup screen's message popup (CoroutineBody 28): the progress [indicator],
 * the [source] queue of pending messages, the popup [style] and the [popupState] a popup is
 * posted to.
 */
interface PopupController {
    val indicator: Any
    val source: Any
    val style: Any
    val popupState: Any
}
