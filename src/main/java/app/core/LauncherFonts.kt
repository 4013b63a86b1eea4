package app.core

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import dralalio.launcher.text.FontSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * The typeface the launcher's texts are drawn in: the font chosen in the font settings, read by
 * [FontSettingsController] and resolved by [FontLoader] (Nunito Sans or Josefin Sans from
 * res/font, the system's, a font file of the user's fonts directory, a downloaded font). The
 * launcher activities' inflater factory ([LayoutFactory]) gives it to each text view it makes;
 * when the choice changes, the font is resolved again and the launcher's activities are recreated.
 */
object LauncherFonts : SharedPreferences.OnSharedPreferenceChangeListener {
    private val keys = setOf(FontSettings.KEY_FONT_TYPE, FontSettings.KEY_CUSTOM_FONT_FILE_NAME, FontSettings.KEY_REMOTE_FONT_ID)

    /** The typeface of the launcher's texts; null while none is resolved (texts keep their own). */
    @Volatile
    @JvmStatic
    var typeface: Typeface? = null
        private set

    private var app: Context? = null
    private lateinit var prefs: SharedPreferences
    private lateinit var controller: FontSettingsController
    private lateinit var loader: FontLoader
    private val scope = AppScope()

    @Volatile
    private var generation = 0

    /** Resolves the chosen font of the application (once) and follows changes of the choice. */
    @JvmStatic
    @Synchronized
    fun start(context: Context) {
        val appContext = context.applicationContext
        if (app === appContext) return
        app?.let { prefs.unregisterOnSharedPreferenceChangeListener(this) }
        app = appContext
        prefs = appContext.getSharedPreferences(appContext.packageName + "_preferences", Context.MODE_PRIVATE)
        controller = FontSettingsController(FontSettings(prefs), scope)
        loader = FontLoader(scope, appContext, ContextKey(), scope, PurchaseHostImpl())
        prefs.registerOnSharedPreferenceChangeListener(this)
        typeface = null
        resolve(false)
    }

    /** Draws the text view in the launcher's typeface, keeping its style (bold, italic). */
    @JvmStatic
    fun apply(view: View?) {
        val typeface = typeface ?: return
        if (view is TextView) view.setTypeface(typeface, view.typeface?.style ?: Typeface.NORMAL)
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        if (key in keys) resolve(true)
    }

    /**
     * Resolves the chosen font: a local one at once, a downloaded one in the background. With
     * [recreate], the launcher's activities are recreated to show it.
     */
    private fun resolve(recreate: Boolean) {
        val current = ++generation
        val request = controller.loadFontSelection().getOrNull()?.request ?: return
        if (request is RemoteFontRequest) {
            scope.launch {
                val resolved = withContext(Dispatchers.IO) { loader.resolveFont(request) }.getOrNull() ?: return@launch
                withContext(Dispatchers.Main) { if (current == generation) show(resolved.typeface, true) }
            }
            return
        }
        val resolved = runBlocking { loader.resolveFont(request) }
        resolved.exceptionOrNull()?.let { ErrorLogger.log(it) }
        show(resolved.getOrNull()?.typeface ?: return, recreate)
    }

    private fun show(resolved: Typeface, recreate: Boolean) {
        typeface = resolved
        if (recreate) ActivityTracker.instance.recreateAll()
    }
}
