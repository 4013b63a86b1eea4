package app.core;

/**
 * What a billing state knows: the signed-in account's user data and the Pro offers on sale (null
 * while none are known).
 */
public interface BillingSnapshot {
    UserData getUserData();

    Offers getOffers();
}
