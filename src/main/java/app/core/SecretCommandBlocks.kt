package app.core

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch as launchUnit

/**
 * Debug switches kept as files in the launcher's files (read when the launcher starts, hence a
 * restart), by kind: 1 verbose logging, 2 strict mode. Returns the switch's new state.
 */
class HelperIoBlock(
    private val helper: b.SecretCommandHelper,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val name = when (kind) {
            1 -> "verbose_logging"
            2 -> "strict_mode"
            else -> throw StringUtils.unexpected(kind)
        }
        val file = File(File(helper.context.filesDir, "debug_flags"), name)
        return if (file.exists()) {
            file.delete()
            false
        } else {
            file.parentFile?.mkdirs()
            file.createNewFile()
        }
    }
}

/**
 * Debug commands that work on the launcher's data, by kind: 0 resets the onboarding (the terms
 * must be accepted again) and restarts home; 1 toggles the purchase flag on every stored purchase
 * (PurchaseFlagUpdater: its new state, or null when that failed).
 */
class HelperLaunchBlock(
    private val helper: b.SecretCommandHelper,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Boolean? {
    override suspend fun invoke(scope: CoroutineScope): Boolean? = when (kind) {
        0 -> {
            helper.preferences.edit().putInt(InitStatus.KEY_ACCEPTED_TERMS, 0).apply()
            ActivityTracker.instance.recreateHomeActivity()
            null
        }
        1 -> {
            val database = ComponentScopes.scopeOf(helper)
                .get(dralalio.launcher.savesystem.Database::class, null, null) as dralalio.launcher.savesystem.Database
            PurchaseFlagUpdater(ItemRepository(database.ledgerDao()))()
        }
        else -> throw StringUtils.unexpected(kind)
    }
}

/** Starts [block] in this scope, its result dropped (for blocks that give a result when run elsewhere). */
fun CoroutineScope.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Boolean?,
): Job = launchUnit(context, start) { block() }

/** Deletes the launcher's cached thumbnails. */
class HelperTask(private val helper: b.SecretCommandHelper, private val completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        File(helper.context.cacheDir, "thumbnails").deleteRecursively()
    }
}

/** Deletes the downloaded fonts' cache. */
class HelperJob(private val helper: b.SecretCommandHelper, private val completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        File(helper.context.cacheDir, "fonts").deleteRecursively()
    }
}

/**
 * Account work of a debug command, by kind: 22 shows the account signed in to (AccountController)
 * in its signed-in dialog (DialogActionLambda2 11), whose Sign out signs out; signed out, the
 * session is read again, which the sign-in service (not rebuilt) can't do, so it stays signed out.
 */
class RepositoryTask(
    private val repository: AccountRepository,
    private val helper: b.SecretCommandHelper,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            22 -> {
                val controller = AccountController(helper.preferences)
                val account = controller.currentAccount() ?: return AccountSession(helper.preferences).refresh(true)
                withContext(Dispatchers.Main) {
                    val dialog = AlertDialogHost(DialogHost(), helper.activity, AnimationFactory())
                    DialogActionLambda2(account, null, controller, 11).invoke(dialog)
                    DialogPresenter.show(helper.activity, dialog, PreviewTag.scopeOf(helper.activity)) { }
                }
            }
            else -> throw StringUtils.unexpected(kind)
        }
    }
}
