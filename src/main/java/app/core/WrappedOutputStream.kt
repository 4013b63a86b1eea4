package app.core

import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Passes writes to [fileOutputStream] but ignores close(), so a serializer cannot close the file
 * before the writer has synced it.
 */
class WrappedOutputStream(@JvmField val fileOutputStream: FileOutputStream) : OutputStream() {
    override fun write(b: Int) {
        fileOutputStream.write(b)
    }

    override fun write(b: ByteArray) {
        fileOutputStream.write(b)
    }

    override fun write(bytes: ByteArray, off: Int, len: Int) {
        fileOutputStream.write(bytes, off, len)
    }

    override fun flush() {
        fileOutputStream.flush()
    }

    override fun close() {
        // Left to the writer that opened the file.
    }
}
