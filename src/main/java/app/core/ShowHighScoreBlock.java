package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launched when a round of the arcade game ends: shows the score dialog over home (ActionHandler
 * 0: a new high score, or the rank of the score), with text (the high-score message).
 */
public final class ShowHighScoreBlock extends SuspendLambdaBase implements CoroutineFunction {
    public final boolean newHighScore;
    public final HomeLauncherController controller;
    public final int score;
    public final String text;

    public ShowHighScoreBlock(boolean newHighScore, HomeLauncherController controller, int score, String text, Continuation continuation) {
        super(2, continuation);
        this.newHighScore = newHighScore;
        this.controller = controller;
        this.score = score;
        this.text = text;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ShowHighScoreBlock) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new ShowHighScoreBlock(newHighScore, controller, score, text, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        AlertDialogHost dialog = new AlertDialogHost(new DialogHost(), controller.activity, new AnimationFactory());
        new ActionHandler(newHighScore, controller, score, text).invoke(dialog);
        DialogPresenter.INSTANCE.show(controller.activity, dialog, controller.scope, answer -> Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
