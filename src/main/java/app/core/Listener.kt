package app.core

/**
 * The handle a phase task runs with: the task calls [dismiss] once its work is done (the setup
 * task when the sync has finished, a screen when the user has left it), and code that may act on
 * behalf of the task checks [isActive] first. Dismissing runs [onDismiss] once; later calls do
 * nothing. The recipe also dismisses it when it leaves the phase.
 */
open class Listener(private val onDismiss: (Listener) -> Unit) {
    @Volatile
    private var active = true

    /** True until the task's work is done or its phase is left. */
    fun isActive(): Boolean = active

    /**
     * Hands the screen's end to the task: dismisses it if it is still active. True when it was
     * (the task goes on from here), false when its work was already done.
     */
    fun handle(): Boolean {
        if (!isActive()) return false
        dismiss()
        return true
    }

    /** True while the task still waits for its work to be done ([isActive]). */
    fun isPending(): Boolean = isActive()

    /** Ends the task: the same as [dismiss]. */
    fun finish() = dismiss()

    /** Marks the task's work as done. */
    fun dismiss() {
        synchronized(this) {
            if (!active) return
            active = false
        }
        onDismiss(this)
    }

    /** What the task's listener shows changed; a plain handle has nothing to redraw. */
    open fun notifyChanged() {
    }
}
