package app.core

import android.content.Context
import android.content.SharedPreferences
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.core.context.GlobalContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

/**
 * The icon assistant: its controller ([IconAssistantController], which restores the icons stored
 * for an icon pack through [IconRestoreTask]) and its switch (LauncherSetupCoroutine 4: turned on
 * after the user's consent to app categorization, it puts back the stored icons of the pack in use;
 * turned off, it forgets when it was turned on).
 */
object IconAssistants {
    @JvmStatic
    fun controller(context: Context): IconAssistantController {
        val koin = GlobalContext.get()
        val prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        val cache = koin.get<IconCache>(IconCache::class)
        return IconAssistantController(prefs, SettingsChangeNotifier(), CategorizationConsentRequest(prefs),
            koin.get(LauncherSettings::class), koin.get(Database::class), cache, cache)
    }

    @JvmStatic
    fun setEnabled(on: Boolean) {
        val context = GlobalContext.get().get<Context>(Context::class)
        val request = IconAssistantRequest(IconPackRepository(context).current ?: "")
        CoroutineLauncher.launch(MainScope(), null, 0, LauncherSetupCoroutine(on, controller(context), request, null, 4), 3)
    }
}

/**
 * The user's consent to app categorization, kept in the launcher's preferences and asked for over
 * the screen in front (DialogActionLambda 20: what it is for, Continue or Cancel).
 */
class CategorizationConsentRequest(private val preferences: SharedPreferences) : CategorizationConsent {
    override fun getPrefs(): SharedPreferences = preferences

    @Suppress("UNCHECKED_CAST")
    override fun request(feature: PermissionFeature, continuation: Any?): Any? =
        (suspend { ask() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Boolean>)

    private suspend fun ask(): Boolean {
        val activity = ActivityTracker.instance.findActiveActivity() ?: return false
        val allowed = suspendCancellableCoroutine { answer ->
            val section = HelpDialogSection(activity)
            DialogActionLambda(20, ConsentOrigin.SETTINGS, CategorizationConsentHost { if (answer.isActive) answer.resume(it) }).invoke(section)
            HelpSheets.show(activity, section) { if (it == 2 && answer.isActive) answer.resume(false) }
        }
        if (allowed) {
            preferences.edit().putBoolean(KEY_CONSENT, true).apply()
        }
        return allowed
    }

    companion object {
        const val KEY_CONSENT = "dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION"
    }
}
