package app.core;

import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;

/**
 * A shortcut as LauncherApps reports it, with the profiles and callback it was read through; the
 * shortcut sync compares it with the stored ones by id, icon version (when it last changed) and rank.
 */
public final class ShortcutWrapper implements ShortcutInfoWrapper {
    public final ProfileSource profileSource;
    public final ShortcutCallback callback;
    public final ShortcutInfo info;

    public ShortcutWrapper(ProfileSource profileSource, ShortcutCallback callback, ShortcutInfo info) {
        this.profileSource = profileSource;
        this.callback = callback;
        this.info = info;
    }

    /** The serial number of the user profile the shortcut lives in. */
    public long userSerial() {
        return ((ProfileHost) profileSource).getUserSerial(info.getUserHandle());
    }

    @Override
    public String getId() {
        return info.getId();
    }

    @Override
    public int getIcon() {
        long changed = info.getLastChangedTimestamp();
        return (int) (changed ^ (changed >>> 32));
    }

    @Override
    public int getRank() {
        return info.getRank();
    }

    @Override
    public String getPackageName() {
        return info.getPackage();
    }

    @Override
    public long getUserSerial() {
        return userSerial();
    }

    @Override
    public String toString() {
        return info.getPackage() + "/" + info.getId();
    }

    /** The shortcut's icon at the density (0: the screen's), or null when it has none. */
    public Drawable loadIcon(int density) {
        if (density == 0) {
            density = callback.context.getResources().getDisplayMetrics().densityDpi;
        }
        LauncherApps launcherApps = callback.launcherApps;
        return launcherApps.getShortcutIconDrawable(info, density);
    }
}
