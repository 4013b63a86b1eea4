package app.core

import java.io.ByteArrayInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each read hands this loader and the stream to a new ReadBlock.
 */
class StreamLoader(val host: CoroutineHost) {

    // Reads the stream off the main thread
    suspend fun readFrom(stream: ByteArrayInputStream) =
        withContext(Dispatchers.IO, ReadBlock(this@StreamLoader, stream))
}
