package dralalio.launcher.theming.sharing;

import android.content.Context;

/**
 * Theme sharing: where a shared theme is sent (the share sheet); bound once for the whole app
 * (ShortcutQueryFunction case 18).
 */
public final class ShareTarget {
    public final Context context;

    public ShareTarget(Context context) {
        this.context = context;
    }
}
