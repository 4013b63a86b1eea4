package app.core

import android.content.Context
import android.os.Process
import dralalio.launcher.R

/**
 * Makes the drawer's own entries by kind (its settings entries, the private space's lock and
 * settings entries): entries of the launcher itself, in the launcher's user, with their labels:
 * 25 set the launcher as the default home app, 20 pause or resume the work apps, 24 the
 * settings, 21 help, 30 unlock the private space, 31 lock it, 32 its settings.
 */
class DrawerEntryFactory(private val context: Context) {
    fun create(kind: Int): DrawerEntry = DrawerEntry(context.packageName, Process.myUserHandle(), kind).also {
        it.label = context.getString(when (kind) {
            25 -> R.string.drawer_entry_set_as_default
            20 -> R.string.drawer_entry_work_profile
            21 -> R.string.button_help
            30 -> R.string.drawer_entry_unlock_private_space
            31 -> R.string.drawer_entry_lock_private_space
            32 -> R.string.drawer_entry_private_space_settings
            else -> R.string.pref_title
        })
    }
}
