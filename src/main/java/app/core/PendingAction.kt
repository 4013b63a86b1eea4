package app.core

/** An action held back until it may run (e.g. while its ticket is still the active one). */
fun interface PendingAction {
    fun execute()
}
