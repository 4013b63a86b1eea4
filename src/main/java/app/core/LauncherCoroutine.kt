package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Coroutines of the launcher's onboarding steps (launched as (scope, continuation)), by [kind]:
 * 19 asks for the notification permission ([first], a [PermissionRequest]) and then completes the
 * screen's step ([second], a [ScreenHolder]).
 */
class LauncherCoroutine(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : CoroutineFunction {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    private suspend fun run() {
        when (kind) {
            19 -> {
                val request = first as PermissionRequest
                (request.checker as PermissionChecker).requestPermission("android.permission.POST_NOTIFICATIONS")
                (second as ScreenHolder).handler?.dispatch()
            }
            else -> throw IllegalStateException("LauncherCoroutine: unknown kind $kind")
        }
    }
}
