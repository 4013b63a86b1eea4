package app.core;

import kotlin.coroutines.Continuation;

/**
 * The job a {@link StateHolder} keeps in its cache field (ContinuationTask 13). Kind 1 hands the
 * holder's current value to its observers again and clears the job when done.
 */
public final class FontLoadTask extends SuspendLambdaBase implements CoroutineFunction {
    public final StateHolder holder;
    public final int kind;

    public FontLoadTask(StateHolder holder, Continuation continuation, int kind) {
        super(2, continuation);
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new FontLoadTask(holder, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((FontLoadTask) create((Continuation) continuation, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        holder.postValue(holder.getValue());
        holder.cache = null;
        return kotlin.Unit.INSTANCE;
    }
}
