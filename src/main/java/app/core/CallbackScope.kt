package app.core

/** Where callbacks for events of a kind are registered; closing the registration removes it. */
fun interface CallbackScope {
    fun register(kind: CallbackKind, callback: () -> Unit): AutoCloseable
}
