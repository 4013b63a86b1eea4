package app.core;

import android.app.AlertDialog;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launched when a round of the arcade game ends: shows the score dialog over home, titled with the
 * rank emoji of the score, with text (the high-score message).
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
        String title = HomeLauncherController.rankEmoji(score) + " " + score;
        if (newHighScore) {
            title = title + " \ud83c\udf89";
        }
        new AlertDialog.Builder(controller.activity)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(R.string.button_okay, null)
                .show();
        return Unit.INSTANCE;
    }
}
