package app.core

/**
 * What the settings store holds: the [settings], a [pending] change not yet written (or null) and
 * the [error] of the last read or write (or null).
 */
class SettingsStoreState(val settings: Any?, val pending: Any?, val error: Throwable?)
