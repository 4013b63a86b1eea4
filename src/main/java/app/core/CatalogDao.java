package app.core;

import androidx.room.RoomDatabase;

/**
 * DAO of the launcher database for the Widget table.
 */
public final class CatalogDao extends DaoBase {
    public CatalogDao(RoomDatabase db) {
        super(db);
    }
}
