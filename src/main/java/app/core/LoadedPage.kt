package app.core

/** A page that loaded: its [title], the [action] it offers (null: none yet) and its [extras]. */
class LoadedPage(
    @JvmField val title: String,
    @JvmField val action: ContentAction?,
    @JvmField val extras: ContentExtras?,
) : PageContent(emptyList(), ContentStatus.READY)
