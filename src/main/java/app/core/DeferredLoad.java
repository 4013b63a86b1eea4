package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.Job;

/**
 * A load that runs as a suspend lambda (started with runBlocking or launch), built as {@code new
 * DeferredLoad(capture, null, kind)}; {@link #cancel} cancels the coroutine it runs in. Kind 24
 * sends a change signal on a {@link FileWatcher}'s channel (the capture), waiting while the
 * channel is full, and gives the sent result.
 */
public final class DeferredLoad extends SuspendLambdaBase implements CoroutineFunction {
    public final Object capture;
    public final int kind;
    /** The job of the run under way, once one has started. */
    private volatile Job job;
    private int label;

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
        if (kind != 24) {
            throw new IllegalStateException("No deferred load " + kind);
        }
        switch (label) {
            case 0:
                ResultUtils.throwOnFailure(result);
                label = 1;
                if (((FileWatcher) capture).channel.send(UnitValue.INSTANCE, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                ResultUtils.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return new SendResult(UnitValue.INSTANCE);
    }
}
