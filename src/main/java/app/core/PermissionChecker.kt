/*
 * Checks whether the app holds runtime permissions, the overlay grant and usage-stats access, and
 * runs the flows that ask the user for them. A status request first checks the current grant. If
 * it is not granted, it asks the PermissionCallbacks for a result, one request at a time under a
 * mutex and for at most ten seconds. When a rationale is due, a dialog is built from the
 * permission group's details and description and shown through the ValueSource. A positive answer
 * opens the system settings page, and the host's waiter is awaited before the grant is checked
 * again.
 */
package app.core

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Process
import android.provider.Settings
import dralalio.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PermissionChecker(
    val context: Context,
    val host: PermissionHost,
    val scope: ValueSource,
    @JvmField
    val packageManager: PackageManager,
    val requester: SettingsStore,
    val callback: PermissionCallbacks,
) : PermissionApi {
    companion object {
        /**
         * Covers both the wait for the mutex and the callback's answer in requestPermissionStatus.
         */
        private val timeout = 10.toDuration(DurationUnit.SECONDS)
    }

    /**
     * Lets only one permission callback run at a time, so overlapping requests queue instead of
     * running together.
     */
    private val mutex = Mutex()

    override fun isGranted(permission: String): Boolean =
        ExecutorHelper.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    // Explains the permission group and sends the user to the app's settings page.
    override suspend fun requestPermission(permission: String): Boolean {
        // Only these five permissions map to a group; any other is passed to
        // ArgumentLog.logInvalidPermission.
        val groupName = when (permission) {
            Manifest.permission.ACCESS_COARSE_LOCATION -> Manifest.permission_group.LOCATION
            Manifest.permission.READ_CONTACTS -> Manifest.permission_group.CONTACTS
            Manifest.permission.READ_CALENDAR -> Manifest.permission_group.CALENDAR
            Manifest.permission.POST_NOTIFICATIONS -> Manifest.permission_group.NOTIFICATIONS
            Manifest.permission.BLUETOOTH_CONNECT -> Manifest.permission_group.NEARBY_DEVICES
            else -> ArgumentLog.logInvalidPermission(permission)
        }

        // The group details are loaded on the IO dispatcher, so the package manager lookup runs
        // off the caller's thread.
        val groupDetails = withContext(Dispatchers.IO) {
            PermissionGroupDetails.load(packageManager, groupName)
        }

        val dialogResult = scope.transform {
            PermissionRationale(groupDetails, getPermissionDescription(groupName))
        }
        // Any answer other than POSITIVE returns false without opening the settings page.
        if (dialogResult != DialogResult.POSITIVE) {
            return false
        }

        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", "dralalio.launcher", null))
            .startSettingsActivity(context, null)
        (host as PermissionHostImpl).waiter.awaitResult()
        return isGranted(permission)
    }

    /**
     * Only MODE_ALLOWED counts as access; any other mode the check returns means false.
     */
    // Sends the user to the "display over other apps" settings page of the launcher and, once
    // they are back, tells whether the permission is now held.
    suspend fun checkDrawOverlayPermission(): Boolean {
        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            .setData(Uri.fromParts("package", "dralalio.launcher", null))
            .startSettingsActivity(context, null)
        (host as PermissionHostImpl).waiter.awaitResult()
        return Settings.canDrawOverlays(context)
    }

    /**
     * The feature flag picks unsafeCheckOpNoThrow or the deprecated checkOpNoThrow. Both query the
     * usage-stats op for this process's uid and package. The result of either branch is then
     * compared with MODE_ALLOWED.
     */
    fun hasUsageStatsAccess() = if (FeatureFlags.useUnsafeCheck) {
        (context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .unsafeCheckOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(),
                context.packageName
            )
    } else {
        @Suppress("DEPRECATION")
        (context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(),
                context.packageName
            )
    } == AppOpsManager.MODE_ALLOWED

    /**
     * GRANTED gives true and DENIED_ONCE gives false without asking. Only DENIED_SHOW_RATIONALE
     * goes through the dialog and settings flow.
     */
    suspend fun checkPermission(permission: String) = when (requestPermissionStatus(permission)) {
        PermissionStatus.GRANTED -> true
        PermissionStatus.DENIED_ONCE -> false
        PermissionStatus.DENIED_SHOW_RATIONALE -> requestPermission(permission)
    }

    override suspend fun requestPermissionStatus(permission: String): PermissionStatus {
        if (isGranted(permission)) {
            return PermissionStatus.GRANTED
        }
        // If the timeout expires, the result is null and is reported as DENIED_ONCE.
        return withTimeoutOrNull(timeout) {
            mutex.withLock {
                callback.requestPermission.awaitCallback { it(permission) }
            }
        } ?: PermissionStatus.DENIED_ONCE
    }

    override fun getPermissionDescription(permissionGroup: String): CharSequence = context.getText(
        when (permissionGroup) {
            Manifest.permission_group.CONTACTS -> R.string.permission_details_contacts
            Manifest.permission_group.CALENDAR -> R.string.permission_details_calendar
            Manifest.permission_group.LOCATION -> R.string.permission_details_location
            // STORAGE has its own text, although requestPermission never maps a permission to that
            // group.
            Manifest.permission_group.STORAGE -> R.string.permission_details_access_external_storage
            Manifest.permission_group.NOTIFICATIONS -> R.string.permission_details_send_notifications
            Manifest.permission_group.NEARBY_DEVICES -> R.string.permission_details_nearby_devices
            else -> R.string.permission_details_unknown
        }
    )
}
