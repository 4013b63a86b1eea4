package app.core;

/**
 * The usage breaker: after the time the user allowed an app, it interrupts the app with a
 * notification, so it needs the launcher's notifications to be on.
 */
public interface UsageBreaker {
}
