package app.core;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

/**
 * A DAO whose bodies (SwitchLambda 20) write its rows through {@link #listener}, the insert
 * adapter of its table, which is given when the DAO is made.
 */
public final class ListAdapterHolder extends DaoBase {
    public final EntityInsertAdapter<AdapterEntry> listener;

    public ListAdapterHolder(RoomDatabase db, EntityInsertAdapter<AdapterEntry> listener) {
        super(db);
        this.listener = listener;
    }
}
