package app.core;

import androidx.room.RoomDatabase;

/**
 * DAO of the launcher database for the wallpaper and wallpaper_id_mappings tables.
 */
public final class ItemStore extends DaoBase {
    public ItemStore(RoomDatabase db) {
        super(db);
    }
}
