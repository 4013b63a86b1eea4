/*
 * Click handler run as a suspend lambda: invoke makes a fresh instance that holds the completion
 * and the clicked view, then runs invokeSuspend at once with Unit. That step opens the fixed help
 * address through an ACTION_VIEW intent, from the view's own context.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.coroutines.Continuation;

/**
 * "Learn more" button: opens the help article of the topic chosen by mode in the browser. Mode 1
 * is app categorization.
 */
public final class LearnMoreAction extends SuspendLambdaBase implements ButtonClickListener {
    static final String APP_CATEGORIZATION_URL = "https://help.app.example/article/app-categorization";

    public final int mode;
    private View view;

    public LearnMoreAction(int arity, int mode, Continuation completion) {
        super(arity, completion);
        this.mode = mode;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        // A new instance per click keeps each click's view apart; arity 3 counts dialog, view and
        // completion.
        LearnMoreAction action = new LearnMoreAction(3, mode, (Continuation) completion);
        action.view = (View) view;
        return action.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        Context context = view.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(APP_CATEGORIZATION_URL));
        // Needed because the view's context need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // Without a browser the exception is swallowed, so the click simply does nothing.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No browser: the button does nothing.
        }
        return UnitValue.INSTANCE;
    }
}
