package app.core

import android.content.Context
import android.os.PowerManager

/**
 * A partial wake lock held while a started service handles a wakeful intent (Firebase IID's
 * WakeLockHolder): [acquire] holds it for at most a minute, [release] lets it go. With
 * [referenceCounted], each acquire needs its own release. Changes are made under [lock].
 */
class WakeLockWrapper(context: Context) {
    @JvmField
    val lock = Any()

    private val wakeLock: PowerManager.WakeLock? =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager?)
            ?.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:com.google.firebase.iid.WakeLockHolder")

    var referenceCounted: Boolean = true
        set(value) {
            field = value
            wakeLock?.setReferenceCounted(value)
        }

    fun acquire() {
        synchronized(lock) {
            wakeLock?.acquire(ACQUIRE_TIMEOUT_MILLIS)
        }
    }

    fun release() {
        synchronized(lock) {
            val held = wakeLock ?: return
            if (held.isHeld) {
                held.release()
            }
        }
    }

    private companion object {
        const val ACQUIRE_TIMEOUT_MILLIS = 60_000L
    }
}
