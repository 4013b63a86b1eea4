package app.core

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody as okhttpRequestBody

/** The media type of the JSON bodies the launcher sends. */
object JsonMedia {
    val type: MediaType = "application/json; charset=utf-8".toMediaType()
}

/** This text as a request body of [contentType] (okhttp's toRequestBody). */
fun String.toRequestBody(contentType: MediaType?): RequestBody = okhttpRequestBody(contentType)
