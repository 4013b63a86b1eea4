package app.core

/** Gives icons their style (shape) through an icon provider's processor: [IconProcessor.compose]. */
typealias IconComposer = IconProcessor
