package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The androidx.sqlite database that Room hands to a migration; SQL runs on it as it is given.
 */
public final class SqliteDatabase {
    public final SupportSQLiteDatabase database;

    public SqliteDatabase(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    /** The same as {@link #execSQL}: runs one statement that returns no rows. */
    public void execute(String sql) {
        database.execSQL(sql);
    }
}
