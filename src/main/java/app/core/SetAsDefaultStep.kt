package app.core

import android.content.Intent
import android.provider.Settings
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The onboarding's set-as-default explanation, after the "get used to it" chart: while another
 * home app answers the home button, the before-and-after sheet (OnboardingDialogAction 1) tells
 * what happens and how to switch back; Switch opens the system's choice of home app, and Learn
 * more tells why to switch (ShortcutQueryFunction 16), whose Switch does the same. The step ends
 * with the answer, or at once where the launcher is the default already or home isn't shown.
 */
object SetAsDefaultStep {
    @JvmStatic
    fun register(turns: ScreenTurns, checker: DefaultLauncherChecker) {
        val task: suspend (Any?) -> Any? = { listener ->
            try {
                explain(checker)
            } finally {
                (listener as Listener).dismiss()
            }
        }
        OnboardingScreens.registerAtStart(turns, task as Function2<*, *, *>, null)
    }

    private suspend fun explain(checker: DefaultLauncherChecker) {
        val home = ActivityTracker.instance.findActiveActivity() as? HomeActivity ?: return
        if (checker.checkState() != DefaultLauncherState.STILL_NOT_DEFAULT) return
        val sheet = DialogScope(home)
        OnboardingDialogAction(false, 1).invoke(sheet)
        when (DefaultLauncherPrompt.ask(home, sheet)) {
            0 -> Unit
            1 -> {
                val why = HelpDialogSection(home)
                ShortcutQueryFunction(16).invoke(why)
                if (suspendCancellableCoroutine { answer -> HelpSheets.show(home, why) { answer.resume(it) } } != 0) return
            }
            else -> return
        }
        Activities.start(Intent(Settings.ACTION_HOME_SETTINGS), home, null)
    }
}
