package app.core;

import androidx.sqlite.SQLiteStatement;

/**
 * A query's androidx.sqlite statement as the DAO bodies read it: moveToNext steps to the next
 * row, and the getters read its columns.
 */
public final class DbCursor extends SqliteStatement {
    public DbCursor(SQLiteStatement statement) {
        super(statement);
    }
}
