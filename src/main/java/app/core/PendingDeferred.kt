package app.core

/**
 * The feedback [Animation] a staged reveal ([RevealContinuation]) keeps across its delays and
 * plays again at each stage.
 */
typealias PendingDeferred = Animation
