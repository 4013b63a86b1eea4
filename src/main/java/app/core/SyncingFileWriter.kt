/*
 * Serializes a value over the file's whole contents, and rejects writes once the inherited closed
 * flag is set.
 */
package app.core

import java.io.File
import java.io.FileOutputStream

class SyncingFileWriter(
    file: File,
    serializer: app.core.Serializer
) : BaseWriter(file, serializer) {

    override suspend fun writeTo(value: Any?) {
        if (closed.get()) {
            throw IllegalStateException("This scope has already been closed.")
        }
        FileOutputStream(file).use { fileOutputStream: FileOutputStream ->
            serializer.write(value, WrappedOutputStream(fileOutputStream))
            // Forces the written bytes to the storage device before the stream is closed.
            fileOutputStream.getFD().sync()
        }
    }
}
