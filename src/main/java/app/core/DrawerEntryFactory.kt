package app.core

import android.content.Context
import android.os.Process

/**
 * Makes the drawer's own entries by kind (its settings entries, the private space's lock and
 * settings entries): entries of the launcher itself, in the launcher's user.
 */
class DrawerEntryFactory(private val context: Context) {
    fun create(kind: Int): DrawerEntry = DrawerEntry(context.packageName, Process.myUserHandle(), kind)
}
