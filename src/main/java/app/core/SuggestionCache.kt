package app.core

/** The web suggestions already fetched, by query, so a query typed again is not fetched again. */
class SuggestionCache {
    private val entries = HashMap<String, List<Suggestion>>()

    /** Drops every cached suggestion. */
    @Synchronized
    fun invalidate() {
        entries.clear()
    }
}
