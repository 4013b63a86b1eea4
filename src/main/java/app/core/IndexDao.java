package app.core;

import androidx.room.RoomDatabase;

/**
 * DAO of the launcher database for the CustomIcon table.
 */
public final class IndexDao extends DaoBase {
    public IndexDao(RoomDatabase db) {
        super(db);
    }
}
