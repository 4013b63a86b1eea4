package app.core;

/**
 * Follows one device state that work may wait for, such as charging or the network
 * (WorkManager's ConstraintTracker).
 */
public interface StateTracker {
}
