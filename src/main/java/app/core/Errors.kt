package app.core

/** Reports failed checks the caller recovers from: [ErrorReporter.fail]. */
typealias Errors = ErrorReporter
