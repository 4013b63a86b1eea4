package app.core

/** What a [BatchUpdater] applies a batch of items to (CoroutineBody 16). */
interface BatchTarget
