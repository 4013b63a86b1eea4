package app.core;

import android.view.View;

import kotlin.coroutines.Continuation;

/**
 * Dialog button handlers that open a help page about the dialog's problem (a suspend lambda
 * (dialog, view) -> Unit, built with (arity, kind, completion)): kind 1 accepting an invite is
 * restricted, 2 the Android version is not supported, 3 root access was denied. The first commit
 * does not name the help articles, so each opens the help site's search for its topic.
 */
public final class ClickActionDispatcher extends SuspendLambdaBase implements ButtonClickListener {
    private static final String HELP_SEARCH = "https://help.product.example/search?query=";

    public final int kind;
    private Object view;

    public ClickActionDispatcher(int arity, int kind, Continuation completion) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        ClickActionDispatcher call = new ClickActionDispatcher(3, kind, (Continuation) completion);
        call.view = view;
        return call.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        String topic;
        switch (kind) {
            case 1:
                topic = "invites";
                break;
            case 2:
                topic = "android+version";
                break;
            case 3:
                topic = "root+access";
                break;
            default:
                throw new IllegalStateException("No help page for kind " + kind);
        }
        AnimatorAwaiter.openUrl(((View) view).getContext(), HELP_SEARCH + topic);
        return UnitValue.INSTANCE;
    }
}
