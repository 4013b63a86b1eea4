package app.core

import okhttp3.HttpUrl

/** Builds a request URL: okhttp's [HttpUrl.Builder]. */
typealias UrlBuilder = HttpUrl.Builder
