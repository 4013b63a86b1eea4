package app.core;

/**
 * What a "buy Pro" button shows: its label and an optional second line (price or trial), and the
 * service that starts the purchase when it is pressed.
 */
public final class PurchaseInfo {
    public final CharSequence text;
    public final CharSequence subtitle;
    public final ProPurchaseService service;

    public PurchaseInfo(CharSequence text, CharSequence subtitle, ProPurchaseService service) {
        this.text = text;
        this.subtitle = subtitle;
        this.service = service;
    }
}
