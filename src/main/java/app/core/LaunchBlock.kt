package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Suspend lambda bodies launched as coroutines (scope, continuation); [kind] selects the body.
 * Kind 5 runs a [TaskModel]'s task (CoroutineBody 3); kind 6 hands the click on [second] (a
 * [ClickItem]) to a [ScopedModel] (SwitchLambda 1). Kind 0 (the theme editor menu's entry 1)
 * drops the editor's edits; kind 1 (ImageSource 19) builds a sheet's rows again.
 */
class LaunchBlock(
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : CoroutineFunction {
    private var second: Any? = null

    constructor(target: Any?, second: Any?, completion: Continuation<*>?, kind: Int) : this(target, completion, kind) {
        this.second = second
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    private suspend fun run() {
        when (kind) {
            0 -> (target as dralalio.launcher.theming.editor.LauncherViewModel).reset()
            1 -> (target as BaseSheet).refresh()
            5 -> (target as TaskModel).runTask()
            6 -> (target as ScopedModel).onClick(second as ClickItem)
            else -> throw IllegalStateException("LaunchBlock: unknown kind $kind")
        }
    }
}
