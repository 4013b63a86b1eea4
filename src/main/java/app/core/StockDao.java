package app.core;

import androidx.room.RoomDatabase;

/**
 * DAO of the launcher database for the Notification table (posted notifications).
 */
public final class StockDao extends DaoBase {
    public StockDao(RoomDatabase db) {
        super(db);
    }
}
