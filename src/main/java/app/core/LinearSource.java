package app.core;

/**
 * Static helpers of the launcher's motion code, and of node chains.
 */
public final class LinearSource {
    private LinearSource() {
    }

    /** Packs an x and y velocity into one long (see LongResult). */
    public static long compute(float x, float y) {
        return LongResult.pack(x, y);
    }

    /**
     * The duration in ms that the theme gives for attr (an integer attribute), or defaultDuration
     * when the theme has none.
     */
    public static int resolveDuration(android.content.Context context, int attr, int defaultDuration) {
        android.util.TypedValue value = new android.util.TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)
                && value.type >= android.util.TypedValue.TYPE_FIRST_INT
                && value.type <= android.util.TypedValue.TYPE_LAST_INT) {
            return value.data;
        }
        return defaultDuration;
    }

    /**
     * The interpolator that the theme names for attr (an interpolator resource), or
     * defaultInterpolator when the theme has none.
     */
    public static android.animation.TimeInterpolator resolveInterpolator(android.content.Context context,
            int attr, android.animation.TimeInterpolator defaultInterpolator) {
        android.util.TypedValue value = new android.util.TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0) {
            return android.view.animation.AnimationUtils.loadInterpolator(context, value.resourceId);
        }
        return defaultInterpolator;
    }

    /**
     * Asks the system settings screen the intent opens to scroll to and highlight the preference
     * {@code key}.
     */
    public static void putExtra(android.content.Intent intent, String key) {
        android.os.Bundle args = new android.os.Bundle();
        args.putString(":settings:fragment_args_key", key);
        intent.putExtra(":settings:fragment_args_key", key);
        intent.putExtra(":settings:show_fragment_args", args);
    }

    /** A cancellation with this message and cause (kotlinx's CancellationException(message, cause)). */
    public static java.util.concurrent.CancellationException cancellation(String message, Throwable cause) {
        java.util.concurrent.CancellationException exception = new java.util.concurrent.CancellationException(message);
        exception.initCause(cause);
        return exception;
    }

    /** Takes the node out of its chain: its neighbours are linked to each other. */
    public static void unlink(DetachableNode node) {
        if (node.previous != null) {
            node.previous.next = node.next;
        }
        if (node.next != null) {
            node.next.previous = node.previous;
        }
        node.previous = null;
        node.next = null;
    }
}
