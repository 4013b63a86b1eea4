package app.core;

import androidx.room.RoomDatabase;

/** The app-use tables (AppUseId, AppUseSession) of the launcher database. */
public final class AppUseDao extends DaoBase {
    public AppUseDao(RoomDatabase db) {
        super(db);
    }
}
