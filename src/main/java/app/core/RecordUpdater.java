package app.core;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteConnection;

/**
 * Room's update adapter of one table, under the names the DAO bodies call: {@link #update} writes
 * a record over the row with its primary key.
 */
public abstract class RecordUpdater<T> extends EntityDeleteOrUpdateAdapter<T> {
    /** Updates the row of {@code record}. */
    public final void update(SQLiteConnection connection, T record) {
        handle(connection, record);
    }

    /** Updates the row of {@code record} and returns the number of rows changed (0 or 1). */
    public final Object updateAndReturn(SQLiteConnection connection, T record) {
        return handle(connection, record);
    }
}
