package app.core

/** Where an item holder's item is loaded from ([AbstractIconHolder.load]). */
interface LoadScope {
    /** The item of [holder], or null when it has none. */
    suspend fun loadInstance(holder: AbstractIconHolder): LoadedItem?
}

/** An item as its holder's [AbstractIconHolder.load] gives it. */
interface LoadedItem
