package app.core;

import android.content.Context;

/**
 * The launcher's notification settings, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class NotificationSettings {
    public final Context context;

    public NotificationSettings(Context context) {
        this.context = context;
    }

    /** How notifications are shown (the display mode setting); recorded with each notification. */
    public int displayMode;
}
