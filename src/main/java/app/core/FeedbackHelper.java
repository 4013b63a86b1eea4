package app.core;

/**
 * Collects and sends the user's feedback on the launcher. One of the types the dependency graph hands out.
 */
public class FeedbackHelper {
}
