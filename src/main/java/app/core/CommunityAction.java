/*
 * Runs as a three-argument suspend lambda that ignores its dialog and view arguments and calls the
 * view model's share or import request, choosing by mode.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** Rows of the community themes sheet: mode 0 shares the applied theme, mode 1 imports a shared one. */
public final class CommunityAction extends SuspendLambdaBase implements ButtonClickListener {
    public final CommunityThemesViewModel viewModel;
    public final int mode;

    public CommunityAction(CommunityThemesViewModel viewModel, int mode) {
        this(viewModel, null, mode);
    }

    private CommunityAction(CommunityThemesViewModel viewModel, Continuation completion, int mode) {
        super(3, completion);
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        // Each call builds a fresh instance tied to the given continuation, so the shared instance
        // is never bound to a single call.
        return new CommunityAction(viewModel, (Continuation) completion, mode).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        // Any mode other than 0 takes the import path.
        if (mode == 0) {
            viewModel.shareTheme();
        } else {
            viewModel.importTheme();
        }
        return UnitValue.INSTANCE;
    }
}
