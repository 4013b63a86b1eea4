package app.core;

import androidx.room.RoomDatabase;

/**
 * DAO of the launcher database for the AppUseSession and AppUseId tables (app use sessions).
 */
public final class BatchDao extends DaoBase {
    public BatchDao(RoomDatabase db) {
        super(db);
    }
}
