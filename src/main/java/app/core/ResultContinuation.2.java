package app.core;

public final class ResultContinuation extends Continuation2 {
    public final ResultSource owner;
    public Object result;
    public int label;

    public ResultContinuation(ResultSource source, Continuation2 continuation) {
        this.owner = source;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.fetch(this);
        // A suspension marker is passed up unwrapped; only a finished value gets wrapped.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ResultWrapper(value);
    }
}
