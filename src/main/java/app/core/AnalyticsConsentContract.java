package app.core;

/**
 * The launcher's analytics consent contract, one of the types the dependency graph hands out.
 */
public class AnalyticsConsentContract {
}
