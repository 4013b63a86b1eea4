package app.core;

/**
 * The connection Room hands to a DAO body, as the custom icon query (MigrationAndSetupTask 9)
 * reads from it. Implemented by {@link DbConnection}.
 */
public interface SqliteSource {
    SqliteStatement rawQuery(String sql);
}
