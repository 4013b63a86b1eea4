package app.core

import android.content.Context
import okhttp3.HttpUrl

/** Builds the launcher backend's request for the web suggestions of a query, in a locale. */
class SuggestionRequestFactory(private val context: Context) {
    fun create(query: String, locale: String): Query {
        val builder = HttpUrl.Builder()
        ApiUrls.applyBase(builder, true)
        val url = builder.addPathSegment("suggestions")
            .addQueryParameter("q", query)
            .addQueryParameter("hl", locale)
            .build()
        return Query(url.toString())
    }
}
