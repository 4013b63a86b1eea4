package app.core;

/**
 * Reports arguments a method does not accept.
 */
public final class ArgumentLog {
    private ArgumentLog() {
    }

    /** Logs an argument a method found unusable and went on without. */
    public static void log(String message) {
        android.util.Log.w("ArgumentLog", message);
    }

    /** Logs a value that should not occur (e.g. a match with neither side); the caller goes on. */
    public static void reportMissing(Object value) {
        android.util.Log.w("ArgumentLog", "Unexpected value: " + value);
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
