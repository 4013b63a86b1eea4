package app.core

/** Gives default settings; [createDefault] takes the stored settings to start from, or null. */
fun interface SettingsDefaultsProvider {
    fun createDefault(stored: Any?): Any?
}
