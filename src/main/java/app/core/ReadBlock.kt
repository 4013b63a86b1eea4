package app.core

import java.io.ByteArrayInputStream
import kotlinx.coroutines.CoroutineScope

/** One read of a [StreamLoader]: the bytes left in [stream], read on the context it runs in. */
class ReadBlock(val loader: StreamLoader, val stream: ByteArrayInputStream) : suspend (CoroutineScope) -> ByteArray {
    override suspend fun invoke(scope: CoroutineScope): ByteArray = stream.readBytes()
}
