package app.core;

/**
 * A purchase of Pro in progress, as the screens and dialogs around it pass it on.
 */
public class PurchaseFlow {
    /** The scope the purchase's work runs on. */
    public kotlinx.coroutines.CoroutineScope errorReporter;
    /** What refreshes the purchase state (ActionContinuation 0). */
    public Updater updater;
    /** Where the purchase's verification state is kept (ActionContinuation 1). */
    public PurchaseStateStore store;
}
