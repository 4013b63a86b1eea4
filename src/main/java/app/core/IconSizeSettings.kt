package app.core

/** The icon size settings: [IconSizeManager], whose [IconSizeManager.iconSize] is the size icons are drawn at. */
typealias IconSizeSettings = IconSizeManager
