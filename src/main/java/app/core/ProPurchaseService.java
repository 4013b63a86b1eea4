package app.core;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;

/**
 * Sells Pro. Play Billing is not part of this build, so no product details (price, trial) are
 * known and a purchase cannot be made: the user stays unpaid, and starting a purchase says so.
 */
public class ProPurchaseService extends Reference {
    public final Context context;

    public ProPurchaseService(Context context) {
        this.context = context;
    }

    /**
     * The label of a button that starts the purchase. The second line would show the product's
     * price, or its trial when {@code showTrial} is set; without product details there is none.
     * The flags are the caller's defaults mask and choose nothing else.
     */
    public PurchaseInfo getPurchaseInfo(int flags, boolean showTrial) {
        return new PurchaseInfo(context.getText(R.string.button_get_pro), null, this);
    }

    /** The same as {@link #getPurchaseInfo}: the label of a button that starts the purchase. */
    public PurchaseInfo buttonLabel(int flags, boolean showTrial) {
        return getPurchaseInfo(flags, showTrial);
    }

    /**
     * Offers the upgrade to Pro for a feature (null: none in particular) from a source (a number
     * the offer is logged under): opens the Pro screen (PurchaseProActivity), where the user may
     * start the purchase.
     */
    public void showUpgrade(Object feature, int source) {
        ConsentSource.importTheme(new Intent(context, PurchaseProActivity.class), context, null);
    }

    /** Starts the purchase from the given screen; without billing it only tells the user. */
    public void purchase(Context from) {
        Toast.makeText(from, R.string.purchase_not_available, Toast.LENGTH_LONG).show();
    }
}
