package app.core;

/** The onboarding's notification step as the flow moves on from it (LambdaDispatcher 16). */
public class NotificationHolder {
}
