package app.core

import android.util.Patterns

/** Tells whether a raw string is already a web URL (the platform's WEB_URL pattern, as LazyValueFactory uses). */
object UrlPattern {

    @JvmStatic
    fun isValid(raw: String): Boolean = Patterns.WEB_URL.matcher(raw).matches()
}
