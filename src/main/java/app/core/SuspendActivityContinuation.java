/*
 * Continuation state for a suspending call in ActivityCoroutineHost: invokeSuspend saves the
 * resumed result, sets the sign bit of flags and re-enters proceed with this object, whose fields
 * keep the call's state across suspensions.
 */
package app.core;

import kotlin.coroutines.Continuation;

import android.app.Activity;

public final class SuspendActivityContinuation extends Continuation2 {
    public final ActivityCoroutineHost dispatcher;
    public Activity activity;
    public Object result;
    public int position;
    public int flags;

    public SuspendActivityContinuation(ActivityCoroutineHost dispatcher, Continuation continuation) {
        super(continuation);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.dispatcher.proceed(null, this);
    }
}
