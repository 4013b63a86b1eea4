package app.core;

import androidx.room.RoomDatabase;

/**
 * DAO of the launcher database for the Oc table (launch records of apps and shortcuts).
 */
public final class RecordDao extends DaoBase {
    public RecordDao(RoomDatabase db) {
        super(db);
    }
}
