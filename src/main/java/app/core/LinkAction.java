package app.core;

import android.view.View;

import kotlin.coroutines.Continuation;

/**
 * "Learn more" dialog buttons that open a help article (kind 1: the Anycons icons, kind 3: pop-up
 * folders). Callers build it as {@code new LinkAction(3, kind, null)}: arity 3 (dialog, view,
 * continuation).
 */
public final class LinkAction extends SuspendLambdaBase implements ButtonClickListener {
    public final int kind;
    private View view;

    public LinkAction(int arity, int kind, Continuation completion) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        LinkAction action = new LinkAction(3, kind, (Continuation) completion);
        action.view = (View) view;
        return action.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        String url;
        switch (kind) {
            case 1:
                url = "https://help.app.example/article/anycons";
                break;
            case 3:
                url = "https://help.product.example/article/161-pop-ups-folders";
                break;
            default:
                throw new IllegalStateException("No link action " + kind);
        }
        AnimatorAwaiter.openUrl(view.getContext(), url);
        return UnitValue.INSTANCE;
    }
}
