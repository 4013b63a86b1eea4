package app.core;

import androidx.room.RoomDatabase;

/**
 * DAO of the launcher database for the Survey table (stored survey answers).
 */
public final class StateDao extends DaoBase {
    public StateDao(RoomDatabase db) {
        super(db);
    }
}
