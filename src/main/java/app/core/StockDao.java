/*
 * Reads and writes rows of the Notification table. load queries every row through
 * FlowDispatch.execute on the database given to the constructor and maps each row to a
 * NotificationEntity. insert instead works on a DbConnection its caller supplies, so the caller
 * decides the transaction it runs in, and it then reads back the new row id on that same
 * connection.
 */
package app.core;

import androidx.room.RoomDatabase;

/**
 * DAO of the launcher database for the Notification table (posted notifications).
 */
public final class StockDao extends DaoBase {
    public StockDao(RoomDatabase db) {
        super(db);
    }

    /** Every stored notification, oldest post first. */
    public java.util.List<NotificationEntity> load() {
        return (java.util.List<NotificationEntity>) FlowDispatch.execute(db, true, false, obj -> {
            SqliteStatement statement = ((DbConnection) obj).prepare("SELECT * FROM Notification ORDER BY post_time, id");
            try {
                // Each column's position is looked up by name once, before stepping, so the row
                // loop reads by index; c[i] always pairs with names[i], and both arrays hold
                // twelve entries.
                int[] c = new int[12];
                String[] names = {"id", "key_hash", "channel_internal_id", "post_time", "reference_time", "removed_time",
                        "time_zone_offset", "importance", "user_sentiment", "removal_reason", "category", "flags"};
                for (int i = 0; i < names.length; i++) {
                    c[i] = CursorUtil.getColumnIndex(statement, names[i]);
                }
                java.util.ArrayList<NotificationEntity> notifications = new java.util.ArrayList<>();
                while (statement.step()) {
                    // Every column is read as a long; key_hash and the int-valued columns are
                    // narrowed to int.
                    notifications.add(new NotificationEntity(statement.getLong(c[0]), (int) statement.getLong(c[1]),
                            statement.getLong(c[2]), statement.getLong(c[3]), statement.getLong(c[4]), statement.getLong(c[5]),
                            (int) statement.getLong(c[6]), (int) statement.getLong(c[7]), (int) statement.getLong(c[8]),
                            (int) statement.getLong(c[9]), (int) statement.getLong(c[10]), (int) statement.getLong(c[11])));
                }
                return notifications;
            } finally {
                // Closing in finally releases the statement even when reading a row throws.
                statement.close();
            }
        });
    }

    /** Inserts record as a new Notification row (a new id when record.id is 0); returns the row id. */
    public long insert(DbConnection connection, NotificationRecord record) {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid; an id of 7 is
        // stored as 7.
        SqliteStatement statement = connection.prepare("INSERT INTO Notification (id, key_hash, channel_internal_id,"
                + " post_time, reference_time, removed_time, time_zone_offset, importance, user_sentiment, removal_reason,"
                + " category, flags) VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        try {
            statement.bindLong(1, record.id);
            statement.bindLong(2, record.keyHash);
            statement.bindLong(3, record.channelInternalId);
            statement.bindLong(4, record.postTime);
            statement.bindLong(5, record.referenceTime);
            statement.bindLong(6, record.removedTime);
            statement.bindLong(7, record.timeZoneOffset);
            statement.bindLong(8, record.importance);
            // A new row's sentiment is not known (-2, as migration8 stores a missing one) and it
            // has no removal reason yet (0).
            statement.bindLong(9, -2);
            statement.bindLong(10, 0);
            // A null category is stored as 0.
            statement.bindLong(11, record.category != null ? record.category.getAsInt() : 0);
            statement.bindLong(12, record.flags);
            statement.step();
        } finally {
            statement.close();
        }
        // last_insert_rowid reports the last insert on this connection, so it must run on the same
        // connection right after the insert; -1 comes back only if the query yields no row.
        SqliteStatement idQuery = connection.prepare("SELECT last_insert_rowid()");
        try {
            return idQuery.step() ? idQuery.getLong(0) : -1L;
        } finally {
            idQuery.close();
        }
    }
}
