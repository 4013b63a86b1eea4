package app.core;

import kotlin.coroutines.Continuation;

/**
 * Buttons of the invitation to the wellbeing initiative: mode 0 ("Count me in") joins, any other
 * mode ("No thanks") declines.
 */
public final class InitiativeChoiceAction extends SuspendLambdaBase implements ButtonClickListener {
    public final DialogFactory initiative;
    public final int mode;

    public InitiativeChoiceAction(DialogFactory initiative, Continuation completion, int mode) {
        super(3, completion);
        this.initiative = initiative;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        return new InitiativeChoiceAction(initiative, (Continuation) completion, mode).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        initiative.setJoined(mode == 0);
        return UnitValue.INSTANCE;
    }
}
