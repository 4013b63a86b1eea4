package app.core

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import dralalio.launcher.settings.SettingsActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.core.context.GlobalContext
import kotlin.coroutines.resume

/**
 * Makes the launcher the device's home app from the settings' "Switch launcher" entry while
 * another home app answers the home button: the set-as-default sheet (DialogActionHandler 5, with
 * the preview of the system's prompt) tells what happens; its switch button opens the system's
 * choice of home app, and back in the settings a launcher that is still not the default says so
 * and offers to try again (ActionDispatcher4 6), while one that now is asks whether to keep it
 * ([keepOrSwitchBack]).
 */
object DefaultLauncherPrompt {
    suspend fun show(activity: SettingsActivity, checker: DefaultLauncherChecker) = show(activity, activity.resultStarter, checker)

    /** The same from another launcher screen ([returns]: its user's return), e.g. the drawer's set-as-default entry. */
    suspend fun show(activity: Activity, returns: ResultStarter, checker: DefaultLauncherChecker) {
        val sheet = DialogScope(activity)
        DialogActionHandler(false, GlobalContext.get().get<CoroutineOwner>(CoroutineOwner::class), 5).invoke(sheet)
        if (ask(activity, sheet) != 0) return
        do {
            val back = returns.pendingResult
            Activities.start(Intent(Settings.ACTION_HOME_SETTINGS), activity, null)
            back.await()
            val state = checker.checkState()
            if (state == DefaultLauncherState.DEFAULT) keepOrSwitchBack(activity)
            if (state != DefaultLauncherState.STILL_NOT_DEFAULT) return
            val failed = object : BuilderDialogContent() {
                override fun fill(builder: DialogBuilder) {
                    ActionDispatcher4(6).invoke(builder)
                }
            }
        } while (DialogManager().showAndAwait(failed) == ConfirmationResult.ACCEPT)
    }

    /**
     * Asks whether to keep the launcher as the new home app (MigrationAndSetupTask 5); its second
     * button, switch back, opens the system's choice of home app again.
     */
    private suspend fun keepOrSwitchBack(activity: Activity) {
        val keep = object : BuilderDialogContent() {
            override fun fill(builder: DialogBuilder) {
                MigrationAndSetupTask(5).invoke(builder)
            }
        }
        // The dialog manager reports a dialog's second button as its second answer.
        if (DialogManager().showAndAwait(keep) == ConfirmationResult.LEARN_MORE) {
            Activities.start(Intent(Settings.ACTION_HOME_SETTINGS), activity, null)
        }
    }

    /**
     * Shows [sheet]: its title, its rows, its content and its two buttons; gives 0 for the first
     * button, 1 for the second, 2 when it was closed otherwise.
     */
    internal suspend fun ask(activity: Activity, sheet: DialogScope): Int = suspendCancellableCoroutine { continuation ->
        val rows = sheet.options.joinToString("\n\n") { if (it.description == null) it.title else "${it.title}\n${it.description}" }
        val builder = AlertDialog.Builder(activity).setTitle(sheet.title).setMessage(rows).setCancelable(sheet.cancelable)
        val content = if (sheet.contentLayout != 0) LayoutInflater.from(activity).inflate(sheet.contentLayout, null) else null
        content?.let(builder::setView)
        sheet.primaryButton?.let { button -> builder.setPositiveButton(button.text) { _, _ -> continuation.resume(0) } }
        sheet.secondaryButton?.let { button -> builder.setNegativeButton(button.text) { _, _ -> continuation.resume(1) } }
        builder.setOnDismissListener { if (continuation.isActive) continuation.resume(2) }
        val dialog = builder.show()
        if (content != null) (sheet.contentBinder as? CoroutineFunction)?.invoke(dialog, content)
        continuation.invokeOnCancellation { dialog.dismiss() }
    }
}
