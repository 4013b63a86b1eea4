package app.core;

import androidx.room.RoomDatabase;

/**
 * DAO of the launcher database for the Activity table (usage activity rows).
 */
public final class JournalDao extends DaoBase {
    public JournalDao(RoomDatabase db) {
        super(db);
    }
}
