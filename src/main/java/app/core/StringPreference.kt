package app.core

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A String? property stored in [prefs] under [key], [default] when absent. [flags]: bit 1 writes
 * in the background (apply) instead of at once (commit); bit 2 removes the key when the value is
 * set to null (otherwise null is stored as the default).
 */
class StringPreference(
    private val prefs: SharedPreferences,
    private val key: String,
    private val default: String?,
    private val flags: Int,
) : ReadWriteProperty<Any?, String?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): String? = prefs.getString(key, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) = setValue(value)

    /** The stored value, read without a property (as [getValue] with one reads it). */
    fun getValue(): String? = prefs.getString(key, default)

    /** Stores [value], without a property (as [setValue] with one stores it). */
    fun setValue(value: String?) {
        val editor = prefs.edit()
        if (value == null && flags and 2 != 0) editor.remove(key) else editor.putString(key, value ?: default)
        if (flags and 1 != 0) editor.apply() else editor.commit()
    }
}
