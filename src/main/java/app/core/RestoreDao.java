package app.core;

import androidx.room.RoomDatabase;

/** DAO of the launcher database for the widgets restored from a backup (the Widget table). */
public final class RestoreDao extends DaoBase {
    public RestoreDao(RoomDatabase db) {
        super(db);
    }
}
