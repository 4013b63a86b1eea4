package app.core;

/**
 * The launcher's notification source, one of the types the dependency graph hands out.
 */
public class NotificationSource {
    /** Events for the notification features (e.g. a refresh once onboarding hands over to home). */
    public final NotificationEvents channel = new NotificationEvents();
}
