package app.core;

import android.content.Context;

/**
 * Holds the launcher's pending requests; a new one each time it is asked for (LauncherTask case 25).
 */
public final class RequestHolder {
    public final Context context;

    public RequestHolder(Context context) {
        this.context = context;
    }
}
