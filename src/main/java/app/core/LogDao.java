package app.core;

import androidx.room.RoomDatabase;

/**
 * DAO of the launcher database for the NotificationChannel table.
 */
public final class LogDao extends DaoBase {
    public LogDao(RoomDatabase db) {
        super(db);
    }

    /** internal_id of the channel of this user and package, or null when it is not stored. */
    public Long findChannelId(long user, String packageName, String channelId) {
        return (Long) FlowDispatch.execute(db, true, false, new LauncherDbQuery(user, packageName, channelId));
    }
}
