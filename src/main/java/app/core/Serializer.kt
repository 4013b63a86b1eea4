package app.core

import java.io.OutputStream

/**
 * DataStore's Serializer of the stored value; [write] puts a value on a stream.
 */
interface Serializer : androidx.datastore.core.Serializer<Any?> {
    suspend fun write(value: Any?, output: OutputStream) = writeTo(value, output)
}
