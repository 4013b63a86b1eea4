/*
 * Turns a click on a categorization-request button into the host's answer, run as a suspend
 * lambda.
 */
package app.core;

import kotlin.coroutines.Continuation;

/**
 * Buttons of the app-categorization request: mode 0 ("Continue") allows it, any other mode
 * ("Cancel") declines.
 */
public final class ConsentAction extends SuspendLambdaBase implements ButtonClickListener {
    public final CategorizationConsentHost host;
    public final int mode;

    public ConsentAction(CategorizationConsentHost host, Continuation completion, int mode) {
        // Arity 3 matches invoke's arguments: the dialog, the view and the completion
        // continuation.
        super(3, completion);
        this.host = host;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        // Each click builds a fresh copy with the caller's continuation and runs its body at once.
        return new ConsentAction(host, (Continuation) completion, mode).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result is rethrown before the host hears any answer.
        ResultUtils.throwOnFailure(result);
        host.onConsentAnswered(mode == 0);
        return UnitValue.INSTANCE;
    }
}
