package app.core

import java.net.URI

/** An icon URL given directly in the raw string. */
data class IconUrl(val uri: URI) : UrlTarget {

    companion object {
        /** Parses [raw] as a URI; a malformed string gives a failed result holding the parse error. */
        @JvmStatic
        fun parseIcon(raw: String): Result<IconUrl> = runCatching { IconUrl(URI(raw)) }
    }
}
