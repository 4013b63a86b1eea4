package dralalio.launcher.text

import android.content.SharedPreferences
import android.graphics.Typeface
import androidx.core.content.edit
import app.core.ContextKey
import app.core.CustomFontRequest
import app.core.DefaultFontRequest
import app.core.FontConfig
import app.core.FontFace
import app.core.FontSettingsSource
import app.core.FontStyleSpec
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The chosen font, kept in the launcher's preferences. Font types: 0 system default, 1 a custom
 * font file, 2 Nunito Sans (the launcher's default), 3 Josefin Sans, 4 a remote font.
 */
class FontSettings(@JvmField val prefs: SharedPreferences) : ContextKey(), FontSettingsSource, TextSettings {
    private val _revision = MutableStateFlow(0)

    /** Bumped by [refresh]: screens showing text reload their font when it changes. */
    val revision: StateFlow<Int> get() = _revision

    /** The typeface of the custom font last applied in this process, if any. */
    @Volatile
    var customTypeface: Typeface? = null
        private set

    /** The font applied last in this process with its typeface; the system default before. */
    @JvmField
    @Volatile
    var fontConfig: FontConfig? = FontConfig(DefaultFontRequest, false)

    fun selectedFontType(): Int = prefs.getInt(KEY_FONT_TYPE, 2)

    /** The chosen font type ([selectedFontType]). */
    fun fontType(): Int = selectedFontType()

    /** How much larger or smaller than normal text is drawn (1 for the normal size). */
    fun fontScale(): Float = prefs.getFloat(KEY_FONT_SCALE, 1f)

    override fun getTextScale(): Float = fontScale()

    fun setFontScale(scale: Float) {
        prefs.edit { putFloat(KEY_FONT_SCALE, scale) }
        refresh()
    }

    /** The family of the chosen remote font as shown to the user (e.g. "Lexend"), or null for none. */
    fun remoteFontName(): String? {
        val id = prefs.getString(KEY_REMOTE_FONT_ID, null) ?: return null
        return RemoteFont.fromId(id).getOrNull()?.family?.replaceFirstChar { it.uppercaseChar() }
    }

    /** The style the chosen remote font is shown in, once it has been loaded. */
    @JvmField
    @Volatile
    var remoteFontStyle: FontStyleSpec? = null

    fun setFontMode(mode: Int) {
        prefs.edit { putInt(KEY_FONT_TYPE, mode) }
        refresh()
    }

    fun applyRemoteFont(font: RemoteFont) {
        prefs.edit {
            putString(KEY_REMOTE_FONT_ID, font.id)
            putInt(KEY_FONT_TYPE, 4)
        }
        refresh()
    }

    fun applyCustomFont(file: File, typeface: Typeface) {
        customTypeface = typeface
        fontConfig = FontConfig(CustomFontRequest(file.name), false).also { it.fontFamily = FontFace(typeface) }
        prefs.edit {
            putString(KEY_CUSTOM_FONT_FILE_NAME, file.name)
            putInt(KEY_FONT_TYPE, 1)
        }
        refresh()
    }

    fun refresh() {
        _revision.value = _revision.value + 1
    }

    companion object {
        const val KEY_FONT_TYPE = "dralalio.launcher.key.FONT_TYPE"
        const val KEY_REMOTE_FONT_ID = "dralalio.launcher.key.REMOTE_FONT_ID"
        const val KEY_CUSTOM_FONT_FILE_NAME = "dralalio.launcher.key.CUSTOM_FONT_FILE_NAME"
        const val KEY_FONT_SCALE = "dralalio.launcher.key.FONT_SCALE"
    }
}
