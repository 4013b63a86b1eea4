package app.core;

import androidx.room.RoomDatabase;

/**
 * DAO of the launcher database for the ContextualProfile table.
 */
public final class RegistryDao extends DaoBase {
    public RegistryDao(RoomDatabase db) {
        super(db);
    }
}
