package app.core;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

/**
 * A highlighted panel of the purchase screen whose only content is its layout; a tap on it makes
 * the purchase controller act for what it offers (ClickDispatcher 8). Once laid out and risen in,
 * it shows, drawn for the controller's state.
 */
public final class HighlightHolder extends PurchaseHighlightView {
    public HighlightHolder(PurchaseProActivity activity, HighlightHost callbacks, int layoutRes) {
        super(activity, callbacks, layoutRes);
    }

    @Override
    public void bindContent() {
        getButtonView().setVisibility(android.view.View.VISIBLE);
        getParent().refresh();
    }
}
