package app.core

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Writes values to [file] with [serializer] (DataStore's file write scope); once closed it takes
 * no more writes.
 */
abstract class BaseWriter(
    @JvmField val file: File,
    @JvmField val serializer: Serializer
) {
    @JvmField
    val closed = AtomicBoolean(false)

    abstract suspend fun writeTo(value: Any?)

    fun close() {
        closed.set(true)
    }
}
