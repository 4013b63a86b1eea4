package app.core;

/**
 * Events posted to {@link NotificationSource#channel}: DEFAULT asks the notification features to
 * refresh (posted when onboarding hands over to home).
 */
public enum NotificationEvent {
    DEFAULT
}
