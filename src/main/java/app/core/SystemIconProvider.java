/*
 * Holds the context given at construction and adds no behaviour of its own.
 */
package app.core;

import android.content.Context;

/** The system's icons. */
public final class SystemIconProvider extends LauncherIcon {
    public final Context context;

    public SystemIconProvider(Context context) {
        this.context = context;
    }
}
