package app.core

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * What the drawer's private space entries do ([AllAppsPresenter] makes them): the one entry of a
 * locked space unlocks it and the leading entry of an unlocked one locks it again (its quiet mode
 * off or on, [SetQuietModeContinuation]); the closing entry opens the system's private space
 * settings. The work profile's entry pauses its apps, or resumes them when paused. The drawer
 * follows the profile's change ([WorkProfileState]).
 */
object PrivateSpaceEntries {
    const val LOCKED = 30
    const val UNLOCKED = 31
    const val SETTINGS = 32
    const val WORK_PROFILE = 20

    /** Runs what entry does; false when it is no private space entry. */
    @JvmStatic
    fun open(context: Context, entry: DrawerEntry): Boolean {
        val changes = PackageChanges.of(context)
        when (entry.kind) {
            LOCKED, UNLOCKED -> changes.launch(Dispatchers.IO) {
                LoadGateway.load(Dispatchers.IO,
                    SetQuietModeContinuation(ProfileHost(context), UserType.PRIVATE_SPACE, entry.kind == UNLOCKED, null))
            }
            WORK_PROFILE -> changes.launch(Dispatchers.IO) {
                LoadGateway.load(Dispatchers.IO, SetQuietModeContinuation(ProfileHost(context), UserType.WORK, null, null))
            }
            SETTINGS -> changes.callback.openPrivateSpaceSettings()
            else -> return false
        }
        return true
    }
}
