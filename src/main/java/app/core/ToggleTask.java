/*
 * Turns a switch's checked value into a usage breaker setting: invoke builds a fresh task through
 * create that holds the value, then runs it at once, and the run hands the value to the view
 * model's setEnabled.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** The usage breaker's switch (kind 1): turns the feature to the state the user flipped it to. */
public final class ToggleTask extends SuspendLambdaBase implements CoroutineFunction {
    public final UsageBreakerViewModel viewModel;
    public final int kind;
    private Object checked;

    public ToggleTask(UsageBreakerViewModel viewModel, Continuation completion, int kind) {
        super(2, completion);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // Each call gets its own task, so checked is never shared between runs.
        ToggleTask task = new ToggleTask(viewModel, completion, kind);
        task.checked = value;
        return task;
    }

    @Override
    public Object invoke(Object checked, Object completion) {
        return ((ToggleTask) create((Continuation) completion, checked)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        // Anything but Boolean.TRUE, null included, turns the feature off.
        viewModel.setEnabled(Boolean.TRUE.equals(checked));
        return UnitValue.INSTANCE;
    }
}
