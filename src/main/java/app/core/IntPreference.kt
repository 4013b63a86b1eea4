package app.core

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An int in the shared preferences under a fixed key, as a property delegate. [path] adds a block
 * run whenever the stored value changes, whoever writes it.
 */
class IntPreferenceDelegate(
    private val prefs: SharedPreferences,
    private val key: String,
    private val defaultValue: Int,
) : ReadWriteProperty<Any?, Int> {
    // SharedPreferences holds its change listeners weakly, so they are kept here.
    private val changeListeners = ArrayList<SharedPreferences.OnSharedPreferenceChangeListener>()

    override fun getValue(thisRef: Any?, property: KProperty<*>): Int = prefs.getInt(key, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    /** Runs [onChange] after each change of this preference. */
    fun path(onChange: () -> Unit) {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (changedKey == key) onChange()
        }
        changeListeners.add(listener)
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }
}

/** `by prefs.intPreference(key, default)`: an int preference as a property. */
fun SharedPreferences.intPreference(key: String, defaultValue: Int): IntPreferenceDelegate =
    IntPreferenceDelegate(this, key, defaultValue)
