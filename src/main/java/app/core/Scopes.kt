package app.core

import kotlinx.coroutines.isActive

/** Checks on coroutine scopes called from hand-written frames. */
object Scopes {
    /** kotlinx.coroutines' CoroutineScope.isActive; a missing scope is not active (CoroutineBody 8). */
    @JvmStatic
    fun isActive(scope: Scope?): Boolean = scope != null && scope.isActive
}
