package app.core;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.RequiresApi;

/**
 * Tells 4G from 5G non-standalone on Android 12+: the telephony display info says when the
 * network is shown as 5G while its type is LTE.
 */
@RequiresApi(Build.VERSION_CODES.S)
public final class Api31NetworkHelper {
    private Api31NetworkHelper() {
    }

    /**
     * Reads the display info once and stores 10 (5G non-standalone) or 5 (4G) in the tracker;
     * without access to the telephony state it stays 5.
     */
    public static void refineNetworkType(Context context, NetworkTypeTracker tracker) {
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        if (telephony == null) {
            tracker.updateNetworkType(5);
            return;
        }
        DisplayInfoCallback callback = new DisplayInfoCallback(telephony, tracker);
        try {
            telephony.registerTelephonyCallback(context.getMainExecutor(), callback);
        } catch (SecurityException e) {
            tracker.updateNetworkType(5);
        }
    }

    private static final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
        private final TelephonyManager telephony;
        private final NetworkTypeTracker tracker;

        DisplayInfoCallback(TelephonyManager telephony, NetworkTypeTracker tracker) {
            this.telephony = telephony;
            this.tracker = tracker;
        }

        @Override
        public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
            int override = displayInfo.getOverrideNetworkType();
            boolean nonStandalone = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                    || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
            tracker.updateNetworkType(nonStandalone ? 10 : 5);
            telephony.unregisterTelephonyCallback(this);
        }
    }
}
