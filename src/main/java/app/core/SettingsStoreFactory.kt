package app.core

/** Makes the settings store; [defaultsProvider] gives the settings a fresh store starts with. */
interface SettingsStoreFactory {
    val defaultsProvider: SettingsDefaultsProvider
}
