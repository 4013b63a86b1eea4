package app.core;

import androidx.room.RoomDatabase;

/**
 * DAO of the launcher database for the Purchase table.
 */
public final class LedgerDao extends DaoBase {
    public LedgerDao(RoomDatabase db) {
        super(db);
    }
}
