package app.core

/** A [Listener] of a dialog's series of entries: [onChanged] redraws the dialog when the shown entry moves. */
class EntryListener(onDismiss: (Listener) -> Unit, private val onChanged: () -> Unit) : Listener(onDismiss) {
    override fun notifyChanged() {
        onChanged()
    }
}
