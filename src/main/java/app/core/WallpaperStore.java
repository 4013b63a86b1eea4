package app.core;

import androidx.sqlite.SQLiteStatement;

/**
 * The wallpaper DAO's write side: {@code dao} updates a row of the {@code wallpaper} table from a
 * {@link WallpaperRecord}, matched by entity_id; {@link #index} finds the stored wallpapers.
 */
public class WallpaperStore {
    /** The stored user wallpapers by the hash of their source. */
    public final WallpaperIndex index = new WallpaperIndex();

    public final RecordUpdater<WallpaperRecord> dao = new RecordUpdater<WallpaperRecord>() {
        @Override
        protected String createQuery() {
            return "UPDATE OR ABORT `wallpaper` SET `entity_id` = ?,`id` = ?,`type` = ?,`data` = ?,`resource_id` = ?,`crop` = ? WHERE `entity_id` = ?";
        }

        @Override
        protected void bind(SQLiteStatement statement, WallpaperRecord record) {
            statement.bindLong(1, record.entityId);
            statement.bindText(2, record.id);
            statement.bindText(3, record.type);
            statement.bindText(4, record.data);
            statement.bindLong(5, record.resourceId);
            if (record.crop == null) {
                statement.bindNull(6);
            } else {
                statement.bindText(6, record.crop);
            }
            statement.bindLong(7, record.entityId);
        }
    };
}
