/*
 * Reads the NotificationChannel table of the launcher database. load returns every stored row as
 * an entity, ordered by internal_id. findChannelId looks up one channel's internal_id by user,
 * package name and channel id through LauncherDbQuery. Both run their work through
 * FlowDispatch.execute on the database.
 */
package app.core;

import androidx.room.RoomDatabase;

/**
 * DAO of the launcher database for the NotificationChannel table.
 */
public final class LogDao extends DaoBase {
    public LogDao(RoomDatabase db) {
        super(db);
    }

    /** Every stored channel, by internal id. */
    public java.util.List<NotificationChannelEntity> load() {
        return (java.util.List<NotificationChannelEntity>) FlowDispatch.execute(db, true, false, obj -> {
            // Each column is found by name, so the reads don't rely on the table's column order.
            SqliteStatement statement = ((DbConnection) obj).prepare("SELECT * FROM NotificationChannel ORDER BY internal_id");
            try {
                java.util.ArrayList<NotificationChannelEntity> channels = new java.util.ArrayList<>();
                // The loop takes one row per step until no row is left, so an empty table gives an
                // empty list.
                while (statement.step()) {
                    channels.add(new NotificationChannelEntity(
                            statement.getLong(CursorUtil.getColumnIndex(statement, "internal_id")),
                            statement.getLong(CursorUtil.getColumnIndex(statement, "user")),
                            statement.getText(CursorUtil.getColumnIndex(statement, "package_name")),
                            statement.getText(CursorUtil.getColumnIndex(statement, "channel_id")),
                            nullableText(statement, CursorUtil.getColumnIndex(statement, "parent_channel_id")),
                            nullableText(statement, CursorUtil.getColumnIndex(statement, "channel_name"))));
                }
                return channels;
            } finally {
                // Closing in finally releases the statement even when reading a row throws.
                statement.close();
            }
        });
    }

    /**
     * Only parent_channel_id and channel_name may be NULL, so only they are read through this
     * check.
     */
    private static String nullableText(SqliteStatement statement, int index) {
        return statement.isNull(index) ? null : statement.getText(index);
    }

    /** internal_id of the channel of this user and package, or null when it is not stored. */
    public Long findChannelId(long user, String packageName, String channelId) {
        return (Long) FlowDispatch.execute(db, true, false, new LauncherDbQuery(user, packageName, channelId));
    }
}
