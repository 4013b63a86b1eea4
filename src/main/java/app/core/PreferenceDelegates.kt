package app.core

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A boolean in the shared preferences under a fixed key, as a Kotlin property delegate. */
class BooleanPreferenceDelegate(
    private val prefs: SharedPreferences,
    private val key: String,
    private val defaultValue: Boolean,
) : ReadWriteProperty<Any?, Boolean> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
        prefs.getBoolean(key, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    // Held here: the preferences keep their listeners only weakly.
    private val changeListeners = ArrayList<SharedPreferences.OnSharedPreferenceChangeListener>()

    /** Runs [listener] after every change of this preference. */
    fun addListener(listener: () -> Unit) {
        val changeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
            if (changed == key) listener()
        }
        changeListeners.add(changeListener)
        prefs.registerOnSharedPreferenceChangeListener(changeListener)
    }
}

/** Property delegates over the shared preferences. */
object Preferences {
    @JvmStatic
    fun create(prefs: SharedPreferences, key: String, defaultValue: Boolean): ReadWriteProperty<Any?, Boolean> =
        BooleanPreferenceDelegate(prefs, key, defaultValue)
}

/** `by prefs.booleanPreference(key, default)`: a boolean preference as a property. */
fun SharedPreferences.booleanPreference(key: String, defaultValue: Boolean): BooleanPreferenceDelegate =
    BooleanPreferenceDelegate(this, key, defaultValue)

/** Wraps a property delegate and runs [onChange] after every write. */
class ObservablePreference<T>(
    private val delegate: ReadWriteProperty<Any?, T>,
    private val onChange: () -> Unit,
) : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = delegate.getValue(thisRef, property)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        delegate.setValue(thisRef, property, value)
        onChange()
    }
}
