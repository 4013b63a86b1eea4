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

    /** Flag: the store still reports the purchase as pending (not paid yet). */
    public static final int FLAG_PENDING = 0x1;
    /** Flag: the purchase was acknowledged with the store. */
    public static final int FLAG_ACKNOWLEDGED = 0x2;
    /** Flag: the purchase is linked to the signed-in account. */
    public static final int FLAG_SIGNED_IN = 0x4;

    public PurchaseRecord(String purchaseToken, String sku, long purchaseTime, String orderId, String jwt, int flags) {
        this.purchaseToken = purchaseToken;
        this.sku = sku;
        this.purchaseTime = purchaseTime;
        this.orderId = orderId;
        this.jwt = jwt;
        this.flags = flags;
    }

    /** This record with other flags. */
    public PurchaseRecord withFlags(int flags) {
        return new PurchaseRecord(purchaseToken, sku, purchaseTime, orderId, jwt, flags);
    }

    public boolean isPending() {
        return (flags & FLAG_PENDING) != 0;
    }

    public boolean isAcknowledged() {
        return (flags & FLAG_ACKNOWLEDGED) != 0;
    }

    public boolean isSignedIn() {
        return (flags & FLAG_SIGNED_IN) != 0;
    }

    /** The purchase token, the key the record is stored and looked up by. */
    public String getValue() {
        return purchaseToken;
    }
}
