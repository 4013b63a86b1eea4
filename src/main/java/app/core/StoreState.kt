package app.core

/**
 * The state of a data store's value (DataStore's State, internal to the library): [DataState],
 * [UninitializedState], [ReadErrorState] or [FinalState]. [version] counts the writes it has seen.
 */
abstract class StoreState(@JvmField val version: Int)
