/*
 * Resumes the font-loading coroutine. invokeSuspend stores the resumed result, flags labelState,
 * and calls loadFont again with this continuation. It passes a suspension marker straight back, or
 * boxes a finished result.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendContinuation extends Continuation2 {
    public Object result;
    public int labelState;

    public CoroutineScope scope;
    public final FontLoadingCoroutine invoker;

    public SuspendContinuation(FontLoadingCoroutine coroutine, Continuation completion) {
        super(completion);
        this.invoker = coroutine;
    }


    @Override
    public final Object invokeSuspend(Object output) {
        this.result = output;

        // Sets the sign bit while keeping the lower state bits, so the re-entered call can tell a
        // resumption from a first call.
        this.labelState |= Integer.MIN_VALUE;

        FontLoadingCoroutine invoker = this.invoker;
        Object score = invoker.loadFont(null, this);

        if (score == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return score;
        }

        return ResultBox.box(score);
    }
}
