package app.core;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteConnection;

/**
 * A Room update adapter that the DAO bodies call as {@link #add}: it writes the changed columns of
 * an existing row.
 */
public abstract class RecordWriter<T> extends EntityDeleteOrUpdateAdapter<T> {
    /** Writes the row's changes; the number of rows changed. */
    public final int add(SQLiteConnection connection, T row) {
        return handle(connection, row);
    }
}
