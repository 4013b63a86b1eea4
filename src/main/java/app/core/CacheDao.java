package app.core;

import androidx.room.RoomDatabase;

/**
 * DAO of the launcher database for the SimilarApp table (the cached similar-app suggestions).
 */
public final class CacheDao extends DaoBase {
    public CacheDao(RoomDatabase db) {
        super(db);
    }
}
