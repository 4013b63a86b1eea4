package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import dralalio.launcher.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Suspend lambda bodies of the launcher's screens, dialogs and onboarding steps, by [kind] (each
 * call runs a fresh copy made by [create], bound to the call's argument). Kind 6 loads the icon of
 * a shortcut's "not available" dialog: the shortcut's ([first], a [LauncherItem]) own icon, for
 * the dialog's context (the argument). Kind 11 opens the link [first] (a Uri) from the
 * [UriLauncher] [second], or says no app can open it. Kind 19 asks for the notification
 * permission ([first], a [PermissionRequest]) and then completes the screen's step ([second], a
 * [ScreenHolder]).
 */
class LauncherCoroutine(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : SuspendLambdaBase(2, completion), CoroutineFunction {
    private var argument: Any? = null
    private var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation<*>, p1) as LauncherCoroutine).invokeSuspend(Result.success(Unit))

    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> =
        LauncherCoroutine(first, second, completion, kind).also { it.argument = value }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        ResultUtils.throwOnFailure(result)
        when (kind) {
            6 -> return when (label) {
                0 -> {
                    label = 1
                    (first as LauncherItem).loadIcon(argument as Context, this)
                }
                1 -> result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            11 -> {
                val launcher = second as UriLauncher
                val intent = Intent(Intent.ACTION_VIEW, first as Uri)
                if (!ContextUtils.startActivitySafely(intent, launcher.activity, null)) {
                    Toast.makeText(launcher.activity, R.string.error_app_not_available, Toast.LENGTH_SHORT).show()
                }
            }
            19 -> {
                if (label == 0) {
                    label = 1
                    val request = first as PermissionRequest
                    val asked = (suspend {
                        (request.checker as PermissionChecker).requestPermission("android.permission.POST_NOTIFICATIONS")
                    }).startCoroutineUninterceptedOrReturn(this as Continuation<Boolean>)
                    if (asked === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (second as ScreenHolder).handler?.dispatch()
            }
            else -> throw IllegalStateException("LauncherCoroutine: no body of kind $kind")
        }
        return Unit
    }
}
