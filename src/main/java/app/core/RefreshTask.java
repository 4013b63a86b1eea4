package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launched when a round of the arcade game ends (label 10): lays the home screen out again, as it
 * was before the game covered it.
 */
public final class RefreshTask extends SuspendLambdaBase implements CoroutineFunction {
    public final HomeLauncherController controller;
    public final int label;

    public RefreshTask(HomeLauncherController controller, Continuation continuation, int label) {
        super(2, continuation);
        this.controller = controller;
        this.label = label;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((RefreshTask) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new RefreshTask(controller, completion, label);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (label != 10) {
            throw new IllegalStateException("No refresh body " + label);
        }
        controller.activity.refresh();
        return Unit.INSTANCE;
    }
}
