package app.core

import android.content.SharedPreferences
import dralalio.launcher.text.RemoteFont

/** The remote fonts installed on this device, kept by [RemoteFont.id] in [preferences]. */
class FontStore(private val preferences: SharedPreferences) {
    /** Records [font] as installed. */
    fun add(font: RemoteFont) {
        val installed = preferences.getStringSet(KEY_INSTALLED_FONTS, emptySet()).orEmpty()
        preferences.edit().putStringSet(KEY_INSTALLED_FONTS, installed + font.id).apply()
    }

    companion object {
        const val KEY_INSTALLED_FONTS = "dralalio.launcher.key.INSTALLED_REMOTE_FONTS"
    }
}
