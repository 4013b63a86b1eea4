package app.core

import android.content.pm.LauncherApps
import android.graphics.drawable.Drawable

import dralalio.launcher.shortcut.AddItemActivity

import kotlin.coroutines.Continuation

/**
 * Suspend lambda bodies run through withContext; [kind] selects the body. Kind 1 loads the
 * drawable shown for a pin request on [AddItemActivity] (the shortcut's icon, or the widget's
 * preview image, falling back to its icon), or null when there is none. Kind 18 is a data store
 * predicate: whether the state it is called with holds a value no newer than the state [first]
 * (CoroutineBody 14 drops those it has emitted already). Kind 23 runs the load of the
 * [LoadSession] [first].
 */
class SuspendBlock(
    val first: Any?,
    val second: Any?,
    completion: Continuation<*>?,
    val kind: Int,
) : SuspendLambdaBase(2, completion), CoroutineFunction {

    constructor(first: Any?, completion: Continuation<*>?, kind: Int) : this(first, null, completion, kind)

    /** The argument this run was called with. */
    private var argument: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation<*>, p1) as SuspendBlock).invokeSuspend(Result.success(Unit))
    }

    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        val block = SuspendBlock(first, second, completion, kind)
        block.argument = value
        return block
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        ResultUtils.throwOnFailure(result)
        return when (kind) {
            1 -> loadRequestDrawable(first as AddItemActivity, second as LauncherApps.PinItemRequest)
            18 -> argument is DataState && (argument as DataState).version <= (first as StoreState).version
            23 -> (first as LoadSession).load()
            else -> throw IllegalStateException("SuspendBlock: unknown kind $kind")
        }
    }

    private fun loadRequestDrawable(activity: AddItemActivity, request: LauncherApps.PinItemRequest): Drawable? {
        val density = activity.resources.displayMetrics.densityDpi
        return when (request.requestType) {
            LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT -> {
                val shortcut = request.shortcutInfo ?: return null
                activity.getSystemService(LauncherApps::class.java)?.getShortcutIconDrawable(shortcut, density)
            }
            LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET -> {
                val info = request.getAppWidgetProviderInfo(activity) ?: return null
                info.loadPreviewImage(activity, density) ?: info.loadIcon(activity, density)
            }
            else -> null
        }
    }
}
