package app.core;

import androidx.room.RoomDatabase;

/**
 * DAO of the launcher database for the RemoteFontMetadata table (scales of downloaded fonts).
 */
public final class VaultDao extends DaoBase {
    public VaultDao(RoomDatabase db) {
        super(db);
    }
}
