package app.core

/** The checks of the results frames are resumed with ([ResultUtils]). */
typealias ResultChecks = ResultUtils
