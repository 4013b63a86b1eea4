// Stand-in for the launcher's client of the Singular attribution backend, which is not available
// to this build: each call fails with an IOException when executed, as without a network, so no
// report ever leaves the device.
package app.core

import java.io.IOException
import kotlinx.serialization.KSerializer
import okhttp3.HttpUrl

class SingularClient {
    /** A call that would post [body] (written with [serializer]) to [url]. */
    fun <T> send(url: HttpUrl, body: T, serializer: KSerializer<T>): SingularCall = SingularCall(url)
}

/** One attribution request, run by [execute]. */
class SingularCall(private val url: HttpUrl) {
    fun execute(): Nothing = throw IOException("Attribution backend not available in this build: $url")
}
