package app.core;

import android.content.Context;

import kotlin.coroutines.Continuation;

/**
 * The learn-more button of an error dialog, by kind: 3 opens the help article on connection
 * problems (any page number).
 */
public final class ErrorAction extends SuspendLambdaBase implements ButtonClickListener {
    public static final String CONNECTION_ARTICLE = "https://help.product.example/search?query=connection";

    public final int kind;
    public final int page;
    private Object view;

    public ErrorAction(int kind, int page, Continuation completion) {
        super(3, completion);
        this.kind = kind;
        this.page = page;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        ErrorAction action = new ErrorAction(kind, page, (Continuation) completion);
        action.view = view;
        return action.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (kind != 3) {
            throw new IllegalStateException("No error action " + kind);
        }
        Context context = view instanceof android.view.View
                ? ((android.view.View) view).getContext()
                : ActivityTracker.instance.findActiveActivity();
        if (context != null) {
            ConsentSource.openUrl(context, CONNECTION_ARTICLE);
        }
        return UnitValue.INSTANCE;
    }
}
