package app.core;

/**
 * Companion of PurchaseProActivity (callers read it before building the activity's intent).
 */
public final class PurchaseProCompanion {
}
