package app.core;

public final class ResumableCall2 extends Continuation2 {
    public Object input;
    public int flags;
    public final SuspendOwner owner;
    public Object result;
    public SuspendBlock pending;

    public ResumableCall2(SuspendOwner owner, ContinuationHandle continuation) {
        this.owner = owner;
        super(continuation);
    }

    @Override // app.core.Continuation2
    public final Object resume(Object obj) {
        // Stores the value, then sets only the top bit of flags, keeping the lower bits, before
        // re-entering execute with this object.
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
