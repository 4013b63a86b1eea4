package app.core

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Flags of the loop that sends Compose snapshot changes to apply observers (Compose UI's
 * GlobalSnapshotManager, internal to the library): [pending] is set when a global write has
 * queued a signal and cleared as the loop takes it (CoroutineBody 27).
 */
object ApplyObserverFlags {
    @JvmField
    val pending = AtomicBoolean(false)
}
