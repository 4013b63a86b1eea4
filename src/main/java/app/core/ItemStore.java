package app.core;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;

/**
 * DAO of the launcher database for the wallpaper and wallpaper_id_mappings tables.
 */
public final class ItemStore extends DaoBase {
    /** Writes a wallpaper_id_mappings row, replacing the one for the same system wallpaper and device. */
    public final EntityInsertAdapter<WallpaperStateEntity> mappingInsertAdapter = new EntityInsertAdapter<WallpaperStateEntity>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `wallpaper_id_mappings` (`android_wallpaper_id`,`wallpaper_id`,`device_id`) VALUES (?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, WallpaperStateEntity entity) {
            statement.bindLong(1, entity.androidWallpaperId);
            if (entity.wallpaperId == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, entity.wallpaperId);
            }
            statement.bindText(3, entity.deviceId);
        }
    };

    public ItemStore(RoomDatabase db) {
        super(db);
    }
}
