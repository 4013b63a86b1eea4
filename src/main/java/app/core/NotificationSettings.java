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

    static final String KEY_SIGNALS = "dralalio.launcher.key.NOTIFICATION_SIGNALS";

    /** Adds the app {@code packageName} to the signals: the apps whose notifications home always shows. */
    public static void addSignal(Context context, String packageName) {
        android.content.SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        java.util.Set<String> signals = new java.util.HashSet<>(prefs.getStringSet(KEY_SIGNALS, java.util.Collections.emptySet()));
        signals.add(packageName);
        prefs.edit().putStringSet(KEY_SIGNALS, signals).apply();
    }

    /** Whether the app {@code packageName} is among the signals. */
    public static boolean isSignal(Context context, String packageName) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getStringSet(KEY_SIGNALS, java.util.Collections.emptySet()).contains(packageName);
    }

    /** How notifications are shown (the display mode setting); recorded with each notification. */
    public int displayMode;
}
