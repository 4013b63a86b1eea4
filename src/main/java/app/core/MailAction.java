package app.core;

import android.view.View;

import kotlin.coroutines.Continuation;

/**
 * Dialog button handlers that write a mail to support ({@link #sender}): kind 5 opens a new mail
 * with {@link #body} in the user's mail app (the app usage dialog, SwitchLambda 9).
 */
public final class MailAction extends SuspendLambdaBase implements ButtonClickListener {
    public final EmailSender sender;
    public final String body;
    public final int kind;
    private View view;

    public MailAction(EmailSender sender, String body, Continuation completion, int kind) {
        super(3, completion);
        this.sender = sender;
        this.body = body;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        MailAction action = new MailAction(sender, body, (Continuation) completion, kind);
        action.view = (View) view;
        return action.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (kind != 5) {
            throw new IllegalStateException("No mail action " + kind);
        }
        sender.send(view.getContext(), null, body, null);
        return UnitValue.INSTANCE;
    }
}
