package app.core;

/**
 * A purchase of Pro in progress, as the screens and dialogs around it pass it on.
 */
public class PurchaseFlow {
    /** The scope the purchase's work runs on. */
    public kotlinx.coroutines.CoroutineScope errorReporter;
}
