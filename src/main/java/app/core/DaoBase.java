package app.core;

import androidx.room.RoomDatabase;

/**
 * What every DAO of the launcher database holds: the Room database its bodies run on.
 */
public abstract class DaoBase {
    public final RoomDatabase db;
    /** The same database ({@link #db}), under the name DAO bodies read it by. */
    public final RoomDatabase database;

    protected DaoBase(RoomDatabase db) {
        this.db = db;
        this.database = db;
    }

    /** The Room database the bodies run on. */
    public RoomDatabase getDatabase() {
        return db;
    }
}
