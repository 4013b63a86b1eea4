package app.core;

import android.content.Context;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * The notification features of the home screen: whether they are switched on ({@link #enabled}),
 * whether the launcher may read notifications and whether the system shows notification dots.
 */
public class FeatureHostImpl extends FeatureHost {
    public final Context context;
    public boolean enabled;

    public FeatureHostImpl(Context context) {
        this.context = context;
    }

    /** True when the user granted the launcher notification listener access. */
    public boolean hasAccess() {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /** True when the system setting for notification dots is on (its default is on). */
    public boolean notificationDotsEnabled() {
        return Settings.Secure.getInt(context.getContentResolver(), "notification_badging", 1) == 1;
    }
}
