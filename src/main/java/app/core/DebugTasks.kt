package app.core

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Device checks made off the main thread, by kind: 2 whether the launcher was installed from Google Play. */
class ContextIoBlock(private val kind: Int, private val context: Context, private val completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = when (kind) {
        2 -> installerOf(context) == "com.android.vending"
        else -> throw StringUtils.unexpected(kind)
    }

    private fun installerOf(context: Context): String? {
        val packageManager = context.packageManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        } else {
            @Suppress("DEPRECATION")
            packageManager.getInstallerPackageName(context.packageName)
        }
    }
}

/**
 * Purchase work of a debug command, by kind: 2 asks the store again for the purchases
 * (restore), 3 forgets the purchase refresh time so the next start asks again.
 */
class PurchaseTask(private val purchases: PurchaseManager, private val completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> purchases.refresh(null, 1)
            3 -> PreferenceFiles.launcher(purchases.context).edit()
                .remove("dralalio.launcher.key.PURCHASES_REFRESHED_AT").apply()
            else -> throw StringUtils.unexpected(kind)
        }
    }
}

/** Widget work on a host, by kind: 0 reads the widgets on home again. */
class WidgetTask(private val host: WidgetHostImpl, private val completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> host.reload()
            else -> throw StringUtils.unexpected(kind)
        }
    }
}
