package app.core

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import dralalio.launcher.R
import kotlin.coroutines.Continuation

/**
 * Suspend lambda bodies of the launcher's screens, by [kind] (each call runs a fresh copy made by
 * [create]). Kind 11 opens the link [first] (a Uri) from the [UriLauncher] [second], or says no
 * app can open it.
 */
class LauncherCoroutine(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : SuspendLambdaBase(2, completion), CoroutineFunction {

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation<*>, p1) as LauncherCoroutine).invokeSuspend(Result.success(Unit))

    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> =
        LauncherCoroutine(first, second, completion, kind)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        ResultUtils.throwOnFailure(result)
        when (kind) {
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
