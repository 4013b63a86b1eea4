package app.core

/** What [UrlResolver] makes of a raw string: nothing, a parsed icon URL or a URL fetched from the repository. */
sealed interface UrlTarget

/** No string was given, so there is nothing to open. */
object NoTarget : UrlTarget

/** The repository's answer for [raw]; [url] is null when the repository had no result. */
data class ResolvedUrl(val raw: String, val url: String?) : UrlTarget
