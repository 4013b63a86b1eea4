package app.core;

import android.content.Context;
import android.os.Build;

import kotlin.coroutines.Continuation;

import dralalio.launcher.R;
import dralalio.launcher.util.exception.PvException;

/**
 * Dialog button handlers that contact support, built as {@code new ContactAction(flow, reason,
 * null, kind)}. Kind 12: the "contact us" button of the failed purchase dialog opens a mail to
 * support that names the error.
 */
public final class ContactAction extends SuspendLambdaBase implements ButtonClickListener {
    /** Where support mail goes. */
    public static final String SUPPORT_ADDRESS = "support@app.example";

    public final PurchaseFlow flow;
    public final PvException reason;
    public final int kind;
    private Object dialog;

    public ContactAction(PurchaseFlow flow, PvException reason, Continuation completion, int kind) {
        super(3, completion);
        this.flow = flow;
        this.reason = reason;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        ContactAction action = new ContactAction(flow, reason, (Continuation) completion, kind);
        action.dialog = dialog;
        return action.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (kind != 12) {
            throw new IllegalStateException("No contact action " + kind);
        }
        Context context = AlertDialogHost.contextOf(dialog);
        String body = context.getString(R.string.purchase_failed_mail_body, String.valueOf(reason.getMessage()), reason.state.name(),
                Build.MANUFACTURER + " " + Build.MODEL, Build.VERSION.SDK_INT);
        new EmailSender(SUPPORT_ADDRESS).send(context, context.getString(R.string.purchase_failed), body, null);
        return UnitValue.INSTANCE;
    }
}
