package app.core;

import androidx.room.RoomDatabase;

/**
 * DAO of the launcher database for the Feed table (the entries of each feed page).
 */
public final class EntryDao extends DaoBase {
    public EntryDao(RoomDatabase db) {
        super(db);
    }
}
