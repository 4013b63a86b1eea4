package app.core;

public final class ContinuationImpl extends Continuation2 {
    public int label;
    public Object result;
    public final SuspendFunction function;

    public ContinuationImpl(SuspendFunction suspendFunction, Continuation2 continuation2) {
        super(continuation2);
        this.function = suspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object invokeResult = this.function.invoke(null, this);
        return invokeResult == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeResult : new SuspendResult(invokeResult);
    }
}
