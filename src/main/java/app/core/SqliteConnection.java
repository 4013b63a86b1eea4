package app.core;

/**
 * The connection Room hands to a DAO body, as the insert and query bodies of SwitchLambda use it:
 * statements are prepared on it. Implemented by {@link DbConnection}.
 */
public interface SqliteConnection extends androidx.sqlite.SQLiteConnection {
    @Override
    SqliteStatement prepare(String sql);
}
