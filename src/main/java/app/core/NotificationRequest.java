package app.core;

/**
 * A request for the notification features to refresh (OnboardingActions 1 posts it as
 * NotificationEvent.DEFAULT on the NotificationSource).
 */
public class NotificationRequest {
}
