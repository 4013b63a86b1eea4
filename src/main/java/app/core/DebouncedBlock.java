package app.core;

import androidx.lifecycle.LifecycleOwner;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Runs the latest request of a view model on its screen (mode 8). The run launched before it is
 * cancelled and awaited first, so two requests never run at once and only the newest one
 * finishes. A null request only stops the previous run.
 */
public final class DebouncedBlock extends SuspendLambdaBase implements CoroutineFunction {
    public final Job previousJob;
    public final LauncherViewModel runner;
    public final LifecycleOwner owner;
    public final RunRequest request;
    public final int mode;
    private int label;

    public DebouncedBlock(Job previousJob, LauncherViewModel runner, LifecycleOwner owner, RunRequest request, Continuation completion, int mode) {
        super(2, completion);
        this.previousJob = previousJob;
        this.runner = runner;
        this.owner = owner;
        this.request = request;
        this.mode = mode;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new DebouncedBlock(previousJob, runner, owner, request, completion, mode);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((DebouncedBlock) create((Continuation) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultUtils.throwOnFailure(result);
                if (previousJob != null) {
                    label = 1;
                    if (JobKt.cancelAndJoin(previousJob, this) == suspended) {
                        return suspended;
                    }
                }
                // fall through: the previous run has ended
            case 1:
                ResultUtils.throwOnFailure(result);
                if (request == null) {
                    return UnitValue.INSTANCE;
                }
                label = 2;
                if (request.invoke(owner, this) == suspended) {
                    return suspended;
                }
                return UnitValue.INSTANCE;
            case 2:
                ResultUtils.throwOnFailure(result);
                return UnitValue.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
