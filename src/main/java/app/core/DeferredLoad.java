package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

/**
 * A load that runs as a suspend lambda (started with runBlocking or launch), built as {@code new
 * DeferredLoad(capture, null, kind)}; {@link #cancel} cancels the coroutine it runs in.
 */
public final class DeferredLoad extends SuspendLambdaBase implements CoroutineFunction {
    public final Object capture;
    public final int kind;
    /** The job of the run under way, once one has started. */
    private volatile Job job;

    public DeferredLoad(Object capture, Continuation completion, int kind) {
        super(2, completion);
        this.capture = capture;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new DeferredLoad(capture, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        DeferredLoad run = (DeferredLoad) create((Continuation) completion, scope);
        job = (Job) run.getContext().get(Job.Key);
        return run.invokeSuspend(UnitValue.INSTANCE);
    }

    /** Cancels the run under way, if any. */
    public void cancel() {
        Job running = job;
        if (running != null) {
            running.cancel(null);
        }
    }

    @Override
    public Object invokeSuspend(Object result) {
        throw new IllegalStateException("No deferred load " + kind);
    }
}
