package app.core;

/** Makes the App row of a launcher activity that has none yet ({@link EntityFactory}). */
public final class AppInfoConverter {
    public final EntityFactory factory;

    public AppInfoConverter(EntityFactory factory) {
        this.factory = factory;
    }

    /** The new App row of the activity, with no icon cached yet. mask is the callers' defaults mask. */
    public static AppEntity convert$default(AppInfoConverter converter, ActivityEntry entry, int mask) {
        AppEntity entity = converter.factory.create(entry.info, entry.packageInfo, null, true);
        if (entity.icon == null) {
            entity.icon = new byte[0];
        }
        return entity;
    }
}
