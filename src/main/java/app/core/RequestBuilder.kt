package app.core

import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody

/** Builds a request to the launcher's server: its [url], headers and method (okhttp's [Request.Builder]). */
class RequestBuilder {
    val builder = Request.Builder()

    var url: HttpUrl? = null
        set(value) {
            field = value
            if (value != null) builder.url(value)
        }

    fun header(name: String, value: String): RequestBuilder = apply { builder.header(name, value) }

    fun method(method: String, body: RequestBody?): RequestBuilder = apply { builder.method(method, body) }
}

/** A request ready to be sent to the launcher's server. */
class ApiRequest(requestBuilder: RequestBuilder) {
    val request: Request = requestBuilder.builder.build()
}
