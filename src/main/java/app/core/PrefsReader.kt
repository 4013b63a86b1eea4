package app.core

import android.content.Context
import android.content.SharedPreferences

/**
 * Reads a launcher value from each place it can come from, picked by bits: [SOURCE_INTENT] the
 * launch intent of the app of that id, [SOURCE_DATABASE] the stored preferences, [SOURCE_BACKEND]
 * the remote config.
 */
class PrefsReader(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val remoteConfig: RemoteConfigReader,
) {
    /** The value of [key] in each source whose bit is set in [sources], in bit order (null where there is none). */
    fun getAll(key: String, sources: Int): List<Any?> {
        val values = ArrayList<Any?>()
        if (sources and SOURCE_INTENT != 0) {
            values.add(context.packageManager.getLaunchIntentForPackage(key)?.toUri(0))
        }
        if (sources and SOURCE_DATABASE != 0) {
            values.add(preferences.all[key])
        }
        if (sources and SOURCE_BACKEND != 0) {
            values.add(remoteConfig.getString(key))
        }
        return values
    }

    /** Every stored key with its value. */
    fun keyMap(): Map<String, *> = preferences.all

    companion object {
        const val SOURCE_INTENT = 1
        const val SOURCE_DATABASE = 2
        const val SOURCE_BACKEND = 4
    }
}
