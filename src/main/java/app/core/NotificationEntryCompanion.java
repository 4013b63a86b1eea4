package app.core;

/**
 * Companion of {@link NotificationEntry} (its statics live on the class itself).
 */
public final class NotificationEntryCompanion {
}
