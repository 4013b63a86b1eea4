package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import dralalio.launcher.R
import kotlin.coroutines.Continuation

/**
 * Suspend lambda bodies of the launcher's screens and dialogs, by [kind] (each call runs a fresh
 * copy made by [create], bound to the call's argument). Kind 6 loads the icon of a shortcut's
 * "not available" dialog: the shortcut's ([first], a [LauncherItem]) own icon, for the dialog's
 * context (the argument). Kind 11 opens the link [first] (a Uri) from the [UriLauncher] [second],
 * or says no app can open it.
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
            else -> throw IllegalStateException("LauncherCoroutine: no body of kind $kind")
        }
        return Unit
    }
}
