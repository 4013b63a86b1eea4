package app.core;

/** A stored Shortcut row as the shortcut sync compares it ({@link ShortcutInfoWrapper}). */
public final class StoredShortcut implements ShortcutInfoWrapper {
    public final ShortcutEntity entity;

    public StoredShortcut(ShortcutEntity entity) {
        this.entity = entity;
    }

    @Override
    public String getId() {
        return entity.shortcutId;
    }

    /** The time the row was last written from the shortcut, as the icon's version. */
    @Override
    public int getIcon() {
        return (int) (entity.timeStamp ^ (entity.timeStamp >>> 32));
    }

    @Override
    public int getRank() {
        return entity.rank;
    }

    @Override
    public String getPackageName() {
        return entity.packageName;
    }

    @Override
    public long getUserSerial() {
        return entity.user;
    }

    @Override
    public String toString() {
        return entity.packageName + "/" + entity.shortcutId;
    }
}
