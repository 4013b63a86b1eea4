package app.core

import android.content.Context
import android.os.UserHandle
import kotlin.coroutines.Continuation

/** An entry of the drawer that is the launcher's own rather than an app; [kind] says which. */
class DrawerEntry(packageName: String, user: UserHandle, val kind: Int) : ShortcutInfo3(packageName, user) {
    /** The launcher's own icon. Returns at once. */
    override fun loadIcon(context: Context, completion: Continuation<*>?): Any? =
        context.applicationInfo.loadIcon(context.packageManager)
}
