package app.core;

/**
 * Prunes the cached similar-app suggestions (SimilarApp table of {@link CacheDao}): deletes the
 * rows stored before a cutoff. Given a cutoff directly, or the current time, from which the
 * cutoff is {@link #MAX_AGE_MILLIS} (90 days) earlier. Receives the {@link DbConnection} of the
 * DAO call.
 */
public final class DeleteByTimeAction implements Action {
    /** How long a similar-app row is kept: 90 days. */
    public static final long MAX_AGE_MILLIS = 7776000000L;

    public final CacheDao dao;
    public final long cutoffMillis;

    public DeleteByTimeAction(CacheDao dao, long cutoffMillis) {
        this.dao = dao;
        this.cutoffMillis = cutoffMillis;
    }

    public DeleteByTimeAction(long nowMillis, CacheDao dao) {
        this(dao, nowMillis - MAX_AGE_MILLIS);
    }

    @Override
    public Object invoke(Object obj) {
        SqliteStatement statement = ((DbConnection) obj).prepare("DELETE FROM SimilarApp WHERE timestamp < ?");
        try {
            statement.bindLong(1, cutoffMillis);
            statement.step();
        } finally {
            statement.close();
        }
        return kotlin.Unit.INSTANCE;
    }
}
