package app.core

/** The shapes icons can be cut to: [dralalio.launcher.icon.IconShape]. */
typealias IconShape = dralalio.launcher.icon.IconShape
