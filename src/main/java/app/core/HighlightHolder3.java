package app.core;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

/**
 * A highlighted panel of the purchase screen whose only content is its layout; a tap on it makes
 * the purchase controller act for what it offers.
 */
public final class HighlightHolder3 extends PurchaseHighlightView {
    public HighlightHolder3(PurchaseProActivity activity, HighlightHost callbacks, int layoutRes) {
        super(activity, callbacks, layoutRes);
    }

    @Override
    public void bindContent() {
    }
}
