package app.core;

import androidx.sqlite.SQLiteConnection;

/**
 * The androidx.sqlite connection that Room hands to a DAO body, with prepare typed as the
 * program's {@link SqliteStatement}. Events a transaction reports are sent from it ({@link EventScope}).
 */
public final class DbConnection implements SQLiteConnection, SqliteConnection, SqliteSource, EventScope {
    public final SQLiteConnection connection;

    public DbConnection(SQLiteConnection connection) {
        this.connection = connection;
    }

    @Override
    public SqliteStatement prepare(String sql) {
        return new SqliteStatement(connection.prepare(sql));
    }

    @Override
    public void close() {
        connection.close();
    }

    /** {@link #prepare} as the DAO body of MigrationAndSetupTask 9 calls it. */
    @Override
    public SqliteStatement rawQuery(String sql) {
        return prepare(sql);
    }
}
