package app.core

/**
 * What a page shows: its [items] in order, and the [status] they were loaded with. A page with a
 * title and an action is a [LoadedPage], or an [ErrorPage] when it could not be loaded.
 */
open class PageContent(val items: List<Any>, val status: ContentStatus)
