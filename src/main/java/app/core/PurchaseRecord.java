package app.core;

/**
 * One row of the Purchase table: a purchase the store reported, keyed by its token.
 */
public final class PurchaseRecord {
    public final String purchaseToken;
    public final String sku;
    public final long purchaseTime;
    public final String orderId;
    /** The signed receipt, or null when none was stored. */
    public final String jwt;
    public final int flags;

    public PurchaseRecord(String purchaseToken, String sku, long purchaseTime, String orderId, String jwt, int flags) {
        this.purchaseToken = purchaseToken;
        this.sku = sku;
        this.purchaseTime = purchaseTime;
        this.orderId = orderId;
        this.jwt = jwt;
        this.flags = flags;
    }

    /** This record with other flags. Added by helper pfg. */
    public PurchaseRecord withFlags(int flags) {
        return new PurchaseRecord(purchaseToken, sku, purchaseTime, orderId, jwt, flags);
    }

    /** The purchase token, the key the record is stored and looked up by. */
    public String getValue() {
        return purchaseToken;
    }
}
