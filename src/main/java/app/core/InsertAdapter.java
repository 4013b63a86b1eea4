package app.core;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteConnection;

/**
 * A Room insert adapter that the DAO bodies also call with a whole list of rows
 * ({@link #insertAll}).
 */
public abstract class InsertAdapter<T> extends EntityInsertAdapter<T> {
    /** Writes each row of rows, in order. */
    public final void insertAll(SQLiteConnection connection, Iterable<? extends T> rows) {
        insert(connection, rows);
    }
}
