/*
 * Re-enters ResultSource.fetch when a suspended call resumes, keeping the resumed value and state
 * label; a suspension marker is returned as is, and any finished value goes through ResultBox.box.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Frame of {@link ResultSource#fetch}; it was written as a second ResultContinuation.
 */
public final class FetchContinuation extends Continuation2 {
    public final ResultSource owner;
    public Object result;
    public int label;

    public FetchContinuation(ResultSource source, Continuation continuation) {
        super(continuation);
        this.owner = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the label's top bit before re-entering fetch, so fetch can tell this resumed frame
        // from a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.fetch(this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return ResultBox.box(value);
    }
}
