package app.core

import kotlin.coroutines.CoroutineContext

/** A coroutine scope: kotlinx.coroutines' CoroutineScope, under the name the frames use. */
typealias Scope = kotlinx.coroutines.CoroutineScope

/** The scope's coroutine context, read as a call from hand-written frames (CoroutineBody 14, 15). */
fun Scope.context(): CoroutineContext = coroutineContext
