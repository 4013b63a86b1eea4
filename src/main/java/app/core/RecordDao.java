/*
 * Room DAO for the Oc table, holding an insert adapter that turns a RecordEntity into one INSERT
 * OR REPLACE statement, so a row whose key clashes with an existing one replaces it rather than
 * failing.
 */
package app.core;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import androidx.room.RoomDatabase;

/**
 * DAO of the launcher database for the Oc table (launch records of apps and shortcuts).
 */
public final class RecordDao extends DaoBase {
    /** Writes an Oc row. */
    public final EntityInsertAdapter<RecordEntity> insertAdapter = new EntityInsertAdapter<RecordEntity>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `Oc` (`date`,`item_id`,`item_type`,`flags`,`time_zone_offset`,`duration`) VALUES (?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, RecordEntity entity) {
            // Bind indexes are 1-based and follow the column order in the query above: date,
            // item_id, item_type, flags, time_zone_offset, duration.
            statement.bindLong(1, entity.date);
            statement.bindLong(2, entity.itemId);
            statement.bindLong(3, entity.itemType);
            statement.bindLong(4, entity.flags);
            statement.bindLong(5, entity.timeZoneOffset);
            statement.bindLong(6, entity.duration);
        }
    };

    public RecordDao(RoomDatabase db) {
        super(db);
    }
}
