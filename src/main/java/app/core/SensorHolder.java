package app.core;

import android.content.Context;

/** The context the device's sensors are looked up in. */
public final class SensorHolder {
    public final Context context;

    public SensorHolder(Context context) {
        this.context = context;
    }
}
