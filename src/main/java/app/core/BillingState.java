package app.core;

/**
 * A state of the Pro billing connection (e.g. BillingNotReadyState before the billing client is
 * ready).
 */
public abstract class BillingState {
}
