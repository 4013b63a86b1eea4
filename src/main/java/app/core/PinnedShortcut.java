package app.core;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;

import kotlin.coroutines.Continuation;

/**
 * A shortcut the user pinned, as the system describes it ({@link #info}), with the serial number
 * of its user profile (the form the database keys shortcuts by).
 */
public final class PinnedShortcut extends ShortcutInfo3 {
    public final ShortcutInfo info;
    private final long userSerial;

    public PinnedShortcut(ShortcutInfo info, long userSerial) {
        super(info.getPackage(), info.getUserHandle());
        this.info = info;
        this.userSerial = userSerial;
    }

    public long getUserSerial() {
        return userSerial;
    }

    /** Whether the system still has the shortcut pinned. */
    @Override
    public boolean isPinned() {
        return info.isPinned();
    }

    /** The shortcut's icon at the screen's density. Returns at once. */
    @Override
    public Object loadIcon(Context context, Continuation<?> completion) {
        return context.getSystemService(LauncherApps.class)
            .getShortcutIconDrawable(info, context.getResources().getDisplayMetrics().densityDpi);
    }
}
