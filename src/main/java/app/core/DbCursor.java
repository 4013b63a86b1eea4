package app.core;

import androidx.sqlite.SQLiteStatement;

/**
 * A prepared statement of androidx.sqlite as the DAO bodies of DatabaseQueryTask step through it;
 * bindString and getString are their names for bindText and getText. Implemented by
 * {@link SqliteStatement}.
 */
public interface DbCursor extends SQLiteStatement {
    void bindString(int index, String value);

    String getString(int index);
}
