package app.core;

import androidx.room.RoomDatabase;

/**
 * What every DAO of the launcher database holds: the Room database its bodies run on.
 */
public abstract class DaoBase {
    public final RoomDatabase db;

    protected DaoBase(RoomDatabase db) {
        this.db = db;
    }

    /** The Room database the bodies run on. */
    public RoomDatabase getDatabase() {
        return db;
    }
}
