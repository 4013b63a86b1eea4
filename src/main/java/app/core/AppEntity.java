package app.core;

/**
 * One row of the App table: an installed launcher activity of one user, with its cached icon and
 * label.
 */
public final class AppEntity {
    public int id;
    public final String packageName;
    public final String className;
    public final long user;
    public int flags;
    public long versionCode;
    public long installDate;
    public long addedToDbDate;
    public long lastUpdatedDate;
    public int usage;
    public long categories;
    /** Row id in CustomIcon, or null when the app shows its own icon. */
    public Long customIconId;
    public byte[] icon;
    public String label = "";
    public LabelType normalizedLabel = new LabelType("");
    /** The letter the app list files the app under; '#' until one is worked out. */
    public String sectionLabel = "#";
    public int storeCat;
    public int rank;
    public int iconColor;

    /** The serial number of the app's user profile (the same as {@link #user}). */
    public long getSerial() {
        return user;
    }

    /** When the launcher last saw the app: the time its row was last brought up to date. */
    public long getLastUsed() {
        return lastUpdatedDate;
    }

    public AppEntity(int id, String packageName, String className, long user, int flags, long versionCode, long installDate, long addedToDbDate, long lastUpdatedDate, int usage, long categories, Long customIconId, byte[] icon) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.flags = flags;
        this.versionCode = versionCode;
        this.installDate = installDate;
        this.addedToDbDate = addedToDbDate;
        this.lastUpdatedDate = lastUpdatedDate;
        this.usage = usage;
        this.categories = categories;
        this.customIconId = customIconId;
        this.icon = icon;
    }
}
