package app.core;

import android.content.Context;
import android.content.Intent;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

/**
 * Dialog row actions that lead to Pro, built as {@code new ProPromoAction(host, kind)} and called
 * with the row and its view. Kind 3: the Pro row of the backup created dialog opens the Pro
 * screen.
 */
public final class ProPromoAction implements CoroutineFunction {
    public final ActionHost host;
    public final int kind;

    public ProPromoAction(ActionHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object row, Object view) {
        if (kind != 3) {
            throw new IllegalStateException("No pro promo action " + kind);
        }
        Context context = host.context;
        Intent intent = new Intent(context, PurchaseProActivity.class);
        ContextUtils.INSTANCE.startActivitySafely(intent, context, null);
        return UnitValue.INSTANCE;
    }
}
