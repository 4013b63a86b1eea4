package app.core;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 6: the explainer's dispose effect keeping the screen on while the video has not finished;
 * the callback it returns lets the screen turn off again when the flag or the view changes.
 */
public final class ViewFlagLambdas implements Action {
    private final View view;
    private final boolean finished;
    private final int kind;

    public ViewFlagLambdas(View view, boolean finished, int kind) {
        this.view = view;
        this.finished = finished;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        view.setKeepScreenOn(!finished);
        return (Function0) () -> {
            view.setKeepScreenOn(false);
            return Unit.INSTANCE;
        };
    }
}
