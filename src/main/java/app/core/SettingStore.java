package app.core;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;

/**
 * WorkManager's preference DAO: it writes {@link SettingRecord}s to the Preference table of the
 * database it runs on (DatabaseQueryTask 15 reads them).
 */
public final class SettingStore extends DaoBase {
    /** Writes a Preference row, replacing the one with the same key (SwitchLambda 25). */
    public final EntityInsertAdapter<SettingRecord> listener = new EntityInsertAdapter<SettingRecord>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, SettingRecord entity) {
            statement.bindText(1, entity.key);
            if (entity.value == null) {
                statement.bindNull(2);
            } else {
                statement.bindLong(2, entity.value);
            }
        }
    };

    public SettingStore(RoomDatabase db) {
        super(db);
    }
}
