package app.core;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

import dralalio.launcher.settings.SettingsActivity;

/**
 * What the switches of the settings screens check before a feature is turned on: Pro, the
 * notification access or the usage access it needs. When it is missing, a dialog offers it or the
 * screen where the user gets it opens, and the switch stays off.
 */
public final class FeatureGates {
    private FeatureGates() {
    }

    /**
     * True when turning on may go ahead: the user has Pro, or the switch is being turned off. Else
     * the Pro feature discovered sheet (ProBenefitsActions 0) lists the Pro benefits.
     */
    public static boolean requirePro(FeaturesScreen screen, boolean checked) {
        if (!checked || ((SettingsSource) screen.settingsSource).settings().fullFeatures) {
            return true;
        }
        ((WorkExecutor) screen.prefsStore.appScope).launch(new ProBenefitsActions(screen.prefsStore, 0));
        return false;
    }

    /**
     * True when turning on may go ahead: the launcher may read notifications, or the switch is being
     * turned off. Else the notification access dialog (NotificationOnboardingStep 0) asks for it.
     */
    public static boolean requireNotificationAccess(ScreenBase screen, NotificationSettingsModel notifications, boolean checked) {
        if (!checked || ((FeatureHostImpl) notifications.host).hasAccess()) {
            return true;
        }
        ValueSource.resolve(notifications.target, new NotificationOnboardingStep(notifications, 0));
        return false;
    }

    /**
     * True when turning on may go ahead: the launcher may read the usage stats, or the switch is
     * being turned off. Without the access the settings shown ask for it
     * ({@link UsageAccessHelper#request}); once granted, the preference of key is turned on.
     */
    public static boolean requireUsageAccess(ScreenBase screen, String key, boolean checked) {
        return requireUsageAccess(screen, key, checked, null);
    }

    /** As {@link #requireUsageAccess(ScreenBase, String, boolean)}; turnedOn (null: none) runs once the switch is on. */
    public static boolean requireUsageAccess(ScreenBase screen, String key, boolean checked, Runnable turnedOn) {
        if (!checked || hasUsageAccess(screen.appContext)) {
            if (checked && turnedOn != null) {
                turnedOn.run();
            }
            return true;
        }
        if (screen.context instanceof SettingsActivity) {
            ((SettingsActivity) screen.context).usageAccess.request(screen.request, () -> {
                screen.prefsReader.edit().putBoolean(key, true).apply();
                if (turnedOn != null) {
                    turnedOn.run();
                }
            });
        }
        return false;
    }

    public static boolean hasUsageAccess(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }
}
