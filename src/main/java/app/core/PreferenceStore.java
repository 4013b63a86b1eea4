package app.core;

import android.content.Context;

/**
 * The launcher's preference store; a new one each time it is asked for (LauncherTask case 25).
 */
public final class PreferenceStore {
    public final Context context;

    public PreferenceStore(Context context) {
        this.context = context;
    }
}
