package app.core;

import androidx.room.RoomDatabase;

/**
 * DAO of the launcher database for the Theme table.
 */
public final class SnapshotDao extends DaoBase {
    public SnapshotDao(RoomDatabase db) {
        super(db);
    }
}
