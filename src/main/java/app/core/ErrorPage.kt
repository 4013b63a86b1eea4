package app.core

/** A page that could not be loaded: its [title], the [action] it offers (e.g. retry; null: none yet) and its [extras]. */
class ErrorPage(
    @JvmField val title: String,
    @JvmField val action: ContentAction?,
    @JvmField val extras: ContentExtras?,
) : PageContent(emptyList(), ContentStatus.ERROR)
