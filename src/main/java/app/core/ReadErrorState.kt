package app.core

/** A data store whose value could not be read: readers get [error] (DataStore's ReadException state). */
class ReadErrorState(@JvmField val error: Throwable, version: Int) : StoreState(version)
