package app.core;

import kotlin.jvm.functions.Function3;

/**
 * Decides whether a failed animation load is tried again, given the failure count and the failure
 * (a suspend function of arity 3 counting its continuation). The default never retries.
 */
public final class RetryLambda implements Function3<Object, Object, Object, Object> {
    public final int arity;
    public final int kind;

    public RetryLambda(int arity, int kind, kotlin.coroutines.Continuation completion) {
        this.arity = arity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object failCount, Object failure, Object continuation) {
        return Boolean.FALSE;
    }
}
