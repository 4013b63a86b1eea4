/*
 * On a button click, invoke builds a copy bound to the given completion and runs it at once: it
 * rethrows a failed result, calls the view model's updateApp and gives Unit.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** Dialog button (kind 19) that asks the theme import to update the launcher ({@link ThemeImportViewModel#updateApp}). */
public final class SuspendAction extends SuspendLambdaBase implements ButtonClickListener {
    public final ThemeImportViewModel viewModel;
    public final int kind;

    public SuspendAction(ThemeImportViewModel viewModel, Continuation completion, int kind) {
        super(3, completion);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        // The dialog and view are ignored; a new instance per click gives each call its own
        // continuation.
        return new SuspendAction(viewModel, (Continuation) completion, kind).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result throws here, before updateApp runs.
        ResultUtils.throwOnFailure(result);
        viewModel.updateApp();
        return UnitValue.INSTANCE;
    }
}
