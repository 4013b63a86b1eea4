package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.text.NumberFormat;

/**
 * The launcher's battery monitor, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context; it gives the at-a-glance battery line.
 */
public final class BatteryMonitor implements BatteryStateSource {
    public final Context context;

    public BatteryMonitor(Context context) {
        this.context = context;
    }

    /**
     * The battery line as the system's last battery broadcast tells it: the level in percent, and
     * charging while plugged in and not yet full; null before any broadcast.
     */
    public BatteryInfo batteryInfo() {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level < 0 || scale <= 0) {
            return null;
        }
        boolean charging = battery.getIntExtra(BatteryManager.EXTRA_STATUS, 0) == BatteryManager.BATTERY_STATUS_CHARGING;
        return new BatteryInfo(charging, NumberFormat.getPercentInstance().format(level / (double) scale));
    }
}
