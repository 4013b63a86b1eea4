package app.core

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import java.lang.ref.WeakReference

/**
 * The Sesame search integration and the setting that switches it, one for the application: when
 * the setting changes, Sesame is asked to turn the integration on or off ([IntegrationStateLambda]);
 * the integration is on only once Sesame has taken the request, and search shows Sesame's
 * shortcuts only while it is on.
 */
class SesameSetting private constructor(private val context: Context) : SharedPreferences.OnSharedPreferenceChangeListener {
    val integration = SesameIntegrationImpl(context.packageName)
    private val prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    init {
        prefs.registerOnSharedPreferenceChangeListener(this)
        if (prefs.getBoolean(KEY, false)) {
            request(true)
        }
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        if (key == KEY) {
            request(preferences.getBoolean(KEY, false))
        }
    }

    private fun request(enabled: Boolean) {
        IntegrationStateLambda(integration, WeakReference(context), null, if (enabled) 0 else 1).invoke(null, null, null)
    }

    companion object {
        /** The setting: whether search works with Sesame. */
        const val KEY = "dralalio.launcher.key.SESAME_INTEGRATION"

        private val qualifier = named("sesame_setting")

        /** The application's Sesame setting, made on first use. */
        @JvmStatic
        fun of(context: Context): SesameSetting {
            val koin = GlobalContext.get()
            return koin.getOrNull(qualifier) ?: SesameSetting(context.applicationContext).also { koin.declare(it, qualifier) }
        }
    }
}
