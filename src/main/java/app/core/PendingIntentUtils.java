package app.core;

import android.app.PendingIntent;

/** Describes pending intents for logs. */
public final class PendingIntentUtils {
    private PendingIntentUtils() {
    }

    /** The pending intent with the package that made it. */
    public static String describe(PendingIntent intent) {
        return "PendingIntent(" + intent.getCreatorPackage() + ")";
    }
}
