package app.core;

/**
 * Reports arguments a method does not accept.
 */
public final class ArgumentLog {
    private ArgumentLog() {
    }

    /** Throws for a permission that has no permission group here. */
    public static String logInvalidPermission(String permission) {
        throw new IllegalArgumentException("Unknown permission " + permission);
    }

    /** Throws for an event none of the branches that handle events matches. */
    public static void onUpdatesChanged(Object event) {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
