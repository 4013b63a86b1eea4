package app.core

import android.content.Context
import java.util.UUID

/** The launcher's registration with its daemon: the id the daemon knows this install by. */
class DaemonRegistration(val id: UUID)

/**
 * The launcher's client of its daemon (niagarald). The daemon is not part of this build, so the
 * client has the registration stored from an earlier run, if any, and nothing to restart.
 */
open class DaemonClient(private val context: Context) {
    private var cached: DaemonRegistration? = null
    private var loaded = false

    /** The stored registration, or null when this install never registered. */
    fun registration(): DaemonRegistration? {
        if (!loaded) {
            cached = PreferenceFiles.launcher(context).getString(KEY_REGISTRATION, null)
                ?.let { runCatching { DaemonRegistration(UUID.fromString(it)) }.getOrNull() }
            loaded = true
        }
        return cached
    }

    /** Drops what the client has loaded, so it is read again; [reset] also forgets the registration. */
    fun restart(reset: Boolean) {
        if (reset) PreferenceFiles.launcher(context).edit().remove(KEY_REGISTRATION).apply()
        cached = null
        loaded = false
    }

    companion object {
        const val KEY_REGISTRATION = "dralalio.launcher.key.DAEMON_REGISTRATION_ID"
    }
}
