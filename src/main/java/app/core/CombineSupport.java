package app.core;

import android.util.Log;

/**
 * Hooks of {@link FutureListCombiner}.
 */
public final class CombineSupport {
    private static final String TAG = "FutureListCombiner";

    private CombineSupport() {
    }

    /** An input future had already answered, so the combine is skipped: reported to the log. */
    public static void onEarlyExit() {
        Log.d(TAG, "An input future is already done; nothing is combined");
    }
}
