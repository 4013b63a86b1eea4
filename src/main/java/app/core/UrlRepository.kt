package app.core

/** Looks up the URL stored for a raw string that is not itself a URL. */
interface UrlRepository {

    /** The stored entry for [raw], or null when there is none. */
    suspend fun fetch(raw: String): FetchedUrl?
}

/** A repository entry; [url] may be missing. */
data class FetchedUrl(val url: String?)
