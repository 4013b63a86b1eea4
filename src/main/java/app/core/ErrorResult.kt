package app.core

/**
 * A data store read that failed with [error] (DataStore's ReadException state), seen at write
 * [version].
 */
class ErrorResult(@JvmField val version: Int, @JvmField val error: Throwable)
