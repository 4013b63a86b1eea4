package app.core;

/**
 * One row of the Shortcut table: an app shortcut (type 0), a pinned or legacy shortcut, with its
 * launch intents, labels and icons.
 */
public final class ShortcutEntity {
    public int id;
    public final String packageName;
    /** Null when the shortcut belongs to every activity of the package. */
    public final String className;
    public final long user;
    public final String shortcutId;
    public String launchIntents;
    public String categories;
    public String label;
    public String originalLabel;
    public LabelType normalizedLabel;
    public String sectionLabel;
    public int flags;
    public byte[] originalIcon;
    public long timeStamp;
    public int type;
    public int fallbackAppId;
    public int appId;
    public int usage;
    public String iconRes;
    public String longLabel;
    public int rank;
    public Long customIconId;
    public byte[] icon;
    public byte[] iconNotBadged;
    public int originalIconColor;
    public int iconColor;

    public ShortcutEntity(int id, String packageName, String className, long user, String shortcutId, String launchIntents, String categories, String label, String originalLabel, LabelType normalizedLabel, String sectionLabel, int flags, byte[] originalIcon, long timeStamp, int type, int fallbackAppId, int appId, int usage, String iconRes, String longLabel, int rank, Long customIconId) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.shortcutId = shortcutId;
        this.launchIntents = launchIntents;
        this.categories = categories;
        this.label = label;
        this.originalLabel = originalLabel;
        this.normalizedLabel = normalizedLabel;
        this.sectionLabel = sectionLabel;
        this.flags = flags;
        this.originalIcon = originalIcon;
        this.timeStamp = timeStamp;
        this.type = type;
        this.fallbackAppId = fallbackAppId;
        this.appId = appId;
        this.usage = usage;
        this.iconRes = iconRes;
        this.longLabel = longLabel;
        this.rank = rank;
        this.customIconId = customIconId;
    }

    /**
     * A shortcut the launcher adds itself (id 0: the next free one), with its icon (null for
     * none) and the key its icon is found by. mask is the callers' defaults mask: the normalized
     * label follows the label, the section label is "#".
     */
    public ShortcutEntity(String packageName, String className, long user, String launchIntents, String categories,
            String label, String shortcutId, ShortcutIcon icon, String iconRes, int flags, String originalLabel, long timeStamp,
            int type, int fallbackAppId, int appId, String longLabel, Long customIconId, int usage, int mask) {
        this(0, packageName, className, user, shortcutId, launchIntents, categories, label, originalLabel,
                new LabelType(label.toLowerCase(java.util.Locale.ROOT)), "#", flags, null, timeStamp, type, fallbackAppId, appId,
                usage, iconRes, longLabel, 0, customIconId);
        if (icon != null) {
            this.icon = icon.bytes;
            this.iconColor = icon.color;
        }
    }
}
