package app.core;

import android.content.Context;

import kotlin.coroutines.Continuation;

/**
 * Buttons of error and notice dialogs, built as {@code new ErrorAction(3, kind, null)} (arity 3:
 * dialog, view, continuation). Kind 0: "learn more" of the no-connection error opens the help
 * article about the server not being reached. Kind 5: the OK of a notice only closes it.
 */
public final class ErrorAction extends SuspendLambdaBase implements ButtonClickListener {
    public static final String SERVER_NOT_REACHABLE_URL = "https://help.homescreen.example/article/144-server-not-reachable";

    public final int kind;
    private Object dialog;

    public ErrorAction(int arity, int kind, Continuation completion) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        ErrorAction action = new ErrorAction(3, kind, (Continuation) completion);
        action.dialog = dialog;
        return action.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        switch (kind) {
            case 0: {
                Context context = AlertDialogHost.contextOf(dialog);
                IntentHelper.open(context, SERVER_NOT_REACHABLE_URL);
                return UnitValue.INSTANCE;
            }
            case 5:
                return UnitValue.INSTANCE;
            default:
                throw new IllegalStateException("No error action " + kind);
        }
    }
}
