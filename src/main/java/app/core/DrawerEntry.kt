package app.core

import android.os.UserHandle

/** An entry of the drawer that is the launcher's own rather than an app; [kind] says which. */
class DrawerEntry(packageName: String, user: UserHandle, val kind: Int) : ShortcutInfo3(packageName, user)
