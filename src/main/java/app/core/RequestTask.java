/*
 * A two-argument suspend lambda: invoke copies it through create and runs the copy's
 * invokeSuspend, which rethrows a failed resume result and, for kind 25 alone, returns whether the
 * provider's source is available.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The task of a {@link SaveSystemProvider}'s request on its source (kind 25): it answers whether
 * the source is available.
 */
public final class RequestTask extends SuspendLambdaBase implements CoroutineFunction {
    public final SaveSystemProvider provider;
    public final int kind;

    public RequestTask(SaveSystemProvider provider, Continuation completion, int kind) {
        super(2, completion);
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new RequestTask(provider, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each call runs a fresh copy, so concurrent invocations never share one frame.
        return ((RequestTask) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        // Any kind other than 25 fails at once rather than answering.
        if (kind != 25) {
            throw new IllegalStateException("No request task " + kind);
        }
        return ((SourceProvider) provider.source).isAvailable();
    }
}
