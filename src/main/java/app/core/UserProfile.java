package app.core;

/**
 * The signed-in user as the launcher's account service knows them: the serial number of the
 * device user profile the account is used on, and their Pro purchase (null when they have none).
 */
public final class UserProfile {
    public final long serial;
    public final PurchaseRecord purchase;

    public UserProfile(long serial, PurchaseRecord purchase) {
        this.serial = serial;
        this.purchase = purchase;
    }
}
