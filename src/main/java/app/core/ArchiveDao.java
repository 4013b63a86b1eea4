package app.core;

import androidx.room.RoomDatabase;

/**
 * DAO of the launcher database for the ThemeLogRecord table (when each theme was applied).
 */
public final class ArchiveDao extends DaoBase {
    public ArchiveDao(RoomDatabase db) {
        super(db);
    }
}
