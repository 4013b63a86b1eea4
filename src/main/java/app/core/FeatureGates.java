package app.core;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.settings.SettingsActivity;

/**
 * What the switches of the settings screens check before a feature is turned on: Pro, the
 * notification access or the usage access it needs. When it is missing, the screen where the user
 * gets it opens and the switch stays off.
 */
public final class FeatureGates {
    private FeatureGates() {
    }

    /** True when turning on may go ahead: the user has Pro, or the switch is being turned off. */
    public static boolean requirePro(ScreenBase screen, boolean checked) {
        if (!checked || ((SettingsSource) screen.settingsSource).settings().fullFeatures) {
            return true;
        }
        ConsentSource.importTheme(new Intent(screen.appContext, PurchaseProActivity.class), screen.appContext, null);
        return false;
    }

    /** True when turning on may go ahead: the launcher may read notifications, or the switch is being turned off. */
    public static boolean requireNotificationAccess(ScreenBase screen, FeatureHost featureHost, boolean checked) {
        if (!checked || ((FeatureHostImpl) featureHost).hasAccess()) {
            return true;
        }
        ConsentSource.importTheme(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), screen.appContext, null);
        return false;
    }

    /**
     * True when turning on may go ahead: the launcher may read the usage stats, or the switch is
     * being turned off. Without the access the settings shown ask for it
     * ({@link UsageAccessHelper#request}); once granted, the preference of key is turned on.
     */
    public static boolean requireUsageAccess(ScreenBase screen, String key, boolean checked) {
        if (!checked || hasUsageAccess(screen.appContext)) {
            return true;
        }
        if (screen.context instanceof SettingsActivity) {
            ((SettingsActivity) screen.context).usageAccess.request(screen.request,
                    () -> screen.prefsReader.edit().putBoolean(key, true).apply());
        }
        return false;
    }

    public static boolean hasUsageAccess(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }
}
