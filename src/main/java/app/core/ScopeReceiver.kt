package app.core

import kotlinx.coroutines.CoroutineScope

/** The receiver a suspend lambda is started with: kotlinx.coroutines' [CoroutineScope]. */
typealias ScopeReceiver = CoroutineScope
