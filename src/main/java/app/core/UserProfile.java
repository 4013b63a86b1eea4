package app.core;

/**
 * A user profile of the device by its serial number (the owner, a work or private profile), and
 * for the signed-in user their Pro purchase (null when they have none).
 */
public class UserProfile {
    public final long serial;
    public final PurchaseRecord purchase;

    public UserProfile(long serial) {
        this(serial, null);
    }

    public UserProfile(long serial, PurchaseRecord purchase) {
        this.serial = serial;
        this.purchase = purchase;
    }
}
