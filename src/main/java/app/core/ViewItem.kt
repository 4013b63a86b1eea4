package app.core

/** A row of the usage-stats page that shows a plain [content] view: a [TextBlock] or a [Spacer]. */
class ViewItem(val content: Any)
