package app.core;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

/**
 * A DAO whose bodies (SwitchLambda 5) write its rows through {@link #listener}, the insert
 * adapter of its table, which is given when the DAO is made.
 */
public final class EntryStore extends DaoBase {
    public final EntityInsertAdapter<EntryRecord> listener;

    public EntryStore(RoomDatabase db, EntityInsertAdapter<EntryRecord> listener) {
        super(db);
        this.listener = listener;
    }
}
