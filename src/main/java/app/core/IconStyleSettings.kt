package app.core

/** The icon style in use: the launcher's icon provider, whose [DefaultIconProvider.style] shapes icons. */
typealias IconStyleSettings = DefaultIconProvider
