package app.core;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import androidx.room.RoomDatabase;

/**
 * DAO of the launcher database for the SimilarApp table (the cached similar-app suggestions).
 */
public final class CacheDao extends DaoBase {
    /** Writes SimilarApp rows, replacing a row with the same key. */
    public final EntityInsertAdapter<SimilarAppRecord> insertAdapter = new EntityInsertAdapter<SimilarAppRecord>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `SimilarApp` (`timestamp`,`original_app_package_name`,`similar_app_package_name`,`similar_app_index`,`flags`) VALUES (?,?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, SimilarAppRecord entity) {
            statement.bindLong(1, entity.timestamp);
            statement.bindText(2, entity.originalPackageName);
            statement.bindText(3, entity.similarPackageName);
            statement.bindLong(4, entity.similarIndex);
            statement.bindLong(5, entity.flags);
        }
    };

    public CacheDao(RoomDatabase db) {
        super(db);
    }
}
