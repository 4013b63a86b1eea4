package app.core

/** Hears that apps were added, changed or removed. */
interface AppChangeListener {
    fun onAppsChanged(added: Set<AppEntry>, changed: Set<AppEntry>, removed: Set<AppEntry>)
}
