package app.core;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.sqlite.SQLiteConnection;

/**
 * Room's upsert adapter as the DAO bodies call it: {@link #upsert} inserts a row or, when one with
 * the same key is there, updates it, and gives the row id.
 */
public final class UpsertAdapter<T> {
    public final EntityUpsertAdapter<T> adapter;

    public UpsertAdapter(EntityInsertAdapter<T> insert, EntityDeleteOrUpdateAdapter<T> update) {
        this.adapter = new EntityUpsertAdapter<>(insert, update);
    }

    /** The row id of the written row. */
    public long upsert(SQLiteConnection connection, T row) {
        return adapter.upsertAndReturnId(connection, row);
    }
}
