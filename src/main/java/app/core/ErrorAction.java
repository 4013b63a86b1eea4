package app.core;

import android.content.Context;

import kotlin.coroutines.Continuation;

/**
 * Buttons of error dialogs, built as {@code new ErrorAction(3, kind, null)} (arity 3: dialog,
 * view, continuation). Kind 0: "learn more" of the server-unreachable error opens the help
 * article about the server not being reached.
 */
public final class ErrorAction extends SuspendLambdaBase implements ButtonClickListener {
    public static final String SERVER_NOT_REACHABLE_URL = "https://help.homescreen.example/article/144-server-not-reachable";

    public final int kind;
    private Object view;

    public ErrorAction(int arity, int kind, Continuation completion) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        ErrorAction action = new ErrorAction(3, kind, (Continuation) completion);
        action.view = view;
        return action.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (kind != 0) {
            throw new IllegalStateException("No error action " + kind);
        }
        Context context = view instanceof android.view.View
                ? ((android.view.View) view).getContext()
                : ActivityTracker.instance.findActiveActivity();
        if (context != null) {
            ConsentSource.openUrl(context, SERVER_NOT_REACHABLE_URL);
        }
        return UnitValue.INSTANCE;
    }
}
