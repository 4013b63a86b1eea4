package app.core

import androidx.compose.runtime.snapshots.Snapshot

/**
 * Compose runtime's global snapshot, as its apply-notification loop reads it (CoroutineBody 27).
 * The runtime keeps the global snapshot and its lock internal: [globalState] reaches the global
 * snapshot through the public Snapshot API, and [sendApplyNotifications] is the runtime's own,
 * which hands the global snapshot's changes to the apply observers.
 */
object SnapshotRegistry {
    /** Held while [globalState] is read. */
    @JvmField
    val LOCK = Any()

    @JvmField
    val globalState = GlobalState()

    @JvmStatic
    fun sendApplyNotifications() {
        Snapshot.sendApplyNotifications()
    }

    /** The global snapshot: [changes] are those it holds that apply observers have not been sent. */
    class GlobalState {
        val changes: Changes
            get() = Changes(Snapshot.global { Snapshot.current })
    }

    /** The changes of [snapshot] not yet applied. */
    class Changes(private val snapshot: Snapshot) {
        fun hasChanges(): Boolean = snapshot.hasPendingChanges()
    }
}
