package app.core;

import android.content.pm.ShortcutInfo;

/** A shortcut its app publishes (LauncherApps' ShortcutInfo) as the shortcut sync compares it. */
public final class PublishedShortcut implements ShortcutInfoWrapper {
    public final ShortcutInfo info;
    public final long userSerial;

    public PublishedShortcut(ShortcutInfo info, long userSerial) {
        this.info = info;
        this.userSerial = userSerial;
    }

    @Override
    public String getId() {
        return info.getId();
    }

    /** The time the shortcut last changed, as the icon's version. */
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
        return userSerial;
    }

    @Override
    public String toString() {
        return info.getPackage() + "/" + info.getId();
    }
}
