package app.core;

import androidx.room.RoomDatabase;

/**
 * A DAO whose bodies (SwitchLambda 18 and 19) write its rows through {@link #listener}, the insert
 * adapter of its table, which is given when the DAO is made.
 */
public final class ListDelegate extends DaoBase {
    public final InsertAdapter<ListEntry> listener;

    public ListDelegate(RoomDatabase db, InsertAdapter<ListEntry> listener) {
        super(db);
        this.listener = listener;
    }
}
