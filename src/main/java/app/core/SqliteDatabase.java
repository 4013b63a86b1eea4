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

    /**
     * A statement for sql prepared on this database, as the DAO bodies of DatabaseQueryTask step
     * through it (the database's connection of androidx.sqlite).
     */
    public DbCursor compileStatement(String sql) {
        return new DbCursor(new androidx.room.driver.SupportSQLiteConnection(database).prepare(sql));
    }
}
