package app.core

/** Reads raw Result values in frames: [OutcomeUtils.exceptionOrNull]. */
typealias Results = OutcomeUtils
