package app.core;

public final class ResumableContinuation extends Continuation3 {
    public final ValueSourceImpl owner;
    public int result;
    public Object value;

    public ResumableContinuation(ValueSourceImpl valueSourceImpl, Continuation3 continuation) {
        super(continuation);
        this.owner = valueSourceImpl;
    }

    @Override // app.Continuation3
    public final Object resumeWith(Object obj) {
        this.value = obj;
        // Keeps the resumed value and sets the sign bit of result before re-entering the owner
        // with this continuation.
        this.result |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend((Object) null, this);
    }
}
