/*
 * A coroutine body that suspends until the host's completed flow emits true, then dismisses
 * whatever listener the host holds at that moment. create builds a fresh instance with the same
 * host and kind for each run, and invoke starts it with a unit value. invokeSuspend is entered
 * once to begin and again on resume, with label telling the two entries apart.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowKt;

/**
 * Suspend lambda (kind 18) launched by an {@link OnboardingListenerHost}'s phase task: waits until
 * the host's step is completed, then dismisses the task's listener.
 */
public final class OnboardingWaitBlock extends SuspendLambdaBase implements CoroutineFunction {
    public final OnboardingListenerHost host;
    public final int kind;
    private int label;

    public OnboardingWaitBlock(OnboardingListenerHost host, Continuation completion, int kind) {
        super(2, completion);
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object scope) {
        return new OnboardingWaitBlock(host, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((OnboardingWaitBlock) create((Continuation) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object outcome) {
        ResultUtils.throwOnFailure(outcome);
        // label becomes 1 before the wait, so a resumed call skips it and goes straight to
        // dismissal.
        if (label == 0) {
            label = 1;
            Function2<Boolean, Continuation<? super Boolean>, Object> isDone = (done, continuation) -> done;
            Object first = FlowKt.first(host.completed, isDone, this);
            if (first == CoroutineState.COROUTINE_SUSPENDED) {
                return first;
            }
        }
        // Read only after the wait, because the volatile field may be set or replaced while
        // suspended; null means there is nothing to dismiss.
        Listener listener = host.listener;
        if (listener != null) {
            listener.dismiss();
        }
        return UnitValue.INSTANCE;
    }
}
