package app.core;

import kotlin.coroutines.Continuation;

/**
 * Rows of the voting totals, built as {@code new VotingStatAction(controller, navigator, null,
 * kind)} and called with the row and its view: kinds 0 (votes), 1 (people who voted) and 2 (icons
 * added) open the voting page the totals come from.
 */
public final class VotingStatAction extends SuspendLambdaBase implements CoroutineFunction {
    public final VotingController controller;
    public final VotingNavigator navigator;
    public final int kind;

    public VotingStatAction(VotingController controller, VotingNavigator navigator, Continuation completion, int kind) {
        super(2, completion);
        this.controller = controller;
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object row, Object view) {
        return new VotingStatAction(controller, navigator, null, kind).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (kind < 0 || kind > 2) {
            throw new IllegalStateException("No voting stat action " + kind);
        }
        navigator.openResults();
        return UnitValue.INSTANCE;
    }
}
