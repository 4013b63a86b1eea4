package app.core;

/**
 * Keeps the state of a purchase's verification for its flow ({@link PurchaseFlow#store}): the
 * {@link Settings} the retry of the purchase-failed dialog applies again.
 */
public final class PurchaseStateStore {
    public final Settings settings;

    public PurchaseStateStore(Settings settings) {
        this.settings = settings;
    }
}
