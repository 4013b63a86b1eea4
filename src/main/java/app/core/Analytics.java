package app.core;

import android.os.Bundle;
import android.util.Log;

/**
 * The launcher's analytics events. No analytics service is linked in this build, so events go to
 * the Android log.
 */
public final class Analytics {
    private Analytics() {
    }

    /** Records the event name with its parameters. */
    public static void logEvent(Bundle parameters, String name) {
        Log.d("Analytics", name + " " + parameters);
    }
}
