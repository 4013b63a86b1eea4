package app.core

/**
 * A value read from a data store (DataStore's Data state): the [value], its [hashCode] when read
 * (to catch later changes made to it in place) and the write [version] it was read at.
 */
class ValueResult(@JvmField val value: Any?, @JvmField val hashCode: Int, @JvmField val version: Int)
