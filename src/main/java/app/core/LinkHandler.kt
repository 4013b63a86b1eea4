package app.core

/** Opens the launcher's web links (legal pages) through its [opener]. */
class LinkHandler(val opener: LinkOpener)
