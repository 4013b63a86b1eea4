package app.core;

/**
 * A row of the launcher database's {@code wallpaper} table: entity_id, id, type, data,
 * resource_id and the nullable crop.
 */
public final class WallpaperRecord {
    public final int entityId;
    public final String id;
    public final String type;
    public final String data;
    public final int resourceId;
    public final String crop;

    public WallpaperRecord(int entityId, String id, String type, String data, int resourceId, String crop) {
        this.entityId = entityId;
        this.id = id;
        this.type = type;
        this.data = data;
        this.resourceId = resourceId;
        this.crop = crop;
    }
}
