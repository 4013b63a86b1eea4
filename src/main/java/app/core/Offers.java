package app.core;

/**
 * The Pro offers (subscription, one-time purchase) the store has on sale. Play Billing is not part
 * of this build, so there never are any.
 */
public final class Offers {
    private Offers() {
    }
}
