package app.core

/** Holds what a coroutine body reads when it runs: a scope, a state or a timeout. */
interface CoroutineScopeHolder
