package app.core;

/**
 * Housekeeping body run by {@link CacheCleanupCoroutine}: deletes the rows of one dated table
 * whose time is before a cutoff (milliseconds since the epoch). {@code table} picks the table:
 * 15 Notification (post time), 0 Oc (launch date), 10 Activity and 2 AppUseSession (start time).
 * Receives the {@link DbConnection} of the DAO call.
 */
public final class DeleteBeforeAction implements Action {
    public final int table;
    public final long cutoffMillis;

    public DeleteBeforeAction(int table, long cutoffMillis) {
        this.table = table;
        this.cutoffMillis = cutoffMillis;
    }

    @Override
    public Object invoke(Object obj) {
        String sql;
        switch (table) {
            case 15:
                sql = "DELETE FROM Notification WHERE post_time < ?";
                break;
            case 0:
                sql = "DELETE FROM Oc WHERE date < ?";
                break;
            case 10:
                sql = "DELETE FROM Activity WHERE start_time < ?";
                break;
            case 2:
                sql = "DELETE FROM AppUseSession WHERE start_time < ?";
                break;
            default:
                throw new IllegalArgumentException("No dated table for " + table);
        }
        SqliteStatement statement = ((DbConnection) obj).prepare(sql);
        try {
            statement.bindLong(1, cutoffMillis);
            statement.step();
        } finally {
            statement.close();
        }
        return kotlin.Unit.INSTANCE;
    }
}
