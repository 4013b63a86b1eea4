package app.core;

import android.view.View;

import kotlin.coroutines.Continuation;

/**
 * Dialog button handler for a "buy Pro" button: mode 2 (the purchase content of
 * {@link DialogBuilder}) starts the purchase described by {@code info} from the pressed button's
 * screen.
 */
public final class PurchaseAction extends SuspendLambdaBase implements ButtonClickListener {
    public final PurchaseInfo info;
    public final int mode;
    private View view;

    public PurchaseAction(PurchaseInfo info, Continuation completion, int mode) {
        super(3, completion);
        this.info = info;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        PurchaseAction action = new PurchaseAction(info, (Continuation) completion, mode);
        action.view = (View) view;
        return action.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        info.service.purchase(view.getContext());
        return UnitValue.INSTANCE;
    }
}
