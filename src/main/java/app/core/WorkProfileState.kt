package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.UserHandle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The work profile as the drawer sees it: whether there is one ([fallbackIcon]; the drawer then
 * lists the work profile's entry), and for the pages that [observe] it, a reload whenever a
 * profile is added, removed, paused or resumed.
 */
class WorkProfileState(private val context: Context, private val profiles: ProfileHost) {
    private val pages = CopyOnWriteArrayList<AllAppsContract>()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            pages.forEach { it.reloadItems() }
        }
    }

    val fallbackIcon: Boolean
        get() = profiles.getProfiles().any { profiles.getUserType(it as UserHandle) == UserType.WORK }

    @Synchronized
    fun observe(page: AllAppsContract) {
        if (pages.isEmpty()) {
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_MANAGED_PROFILE_ADDED)
            filter.addAction(Intent.ACTION_MANAGED_PROFILE_REMOVED)
            filter.addAction(Intent.ACTION_MANAGED_PROFILE_AVAILABLE)
            filter.addAction(Intent.ACTION_MANAGED_PROFILE_UNAVAILABLE)
            if (Build.VERSION.SDK_INT >= 34) {
                filter.addAction(Intent.ACTION_PROFILE_AVAILABLE)
                filter.addAction(Intent.ACTION_PROFILE_UNAVAILABLE)
            }
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                context.registerReceiver(receiver, filter)
            }
        }
        pages.add(page)
    }
}
