package app.core

/** What a usage-stats page shows: its [items] in order, and the [status] they were loaded with. */
class PageContent(val items: List<Any>, val status: ContentStatus)
