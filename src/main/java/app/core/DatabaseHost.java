package app.core;

import androidx.sqlite.SQLiteConnection;

/** The androidx.sqlite connection that Room runs a DAO body on, with the body's query call. */
public final class DatabaseHost {
    public final SQLiteConnection connection;

    public DatabaseHost(SQLiteConnection connection) {
        this.connection = connection;
    }

    /** Prepares sql; the caller steps through its rows and closes it. */
    public DbCursor rawQuery(String sql) {
        return new DbCursor(connection.prepare(sql));
    }
}
