package app.core;

import androidx.room.RoomDatabase;

/**
 * A DAO whose bodies (SwitchLambda 15) write its rows through {@link #listener}, the insert
 * adapter of its table, which is given when the DAO is made.
 */
public final class GroupRepository extends DaoBase {
    public final InsertAdapter<Object> listener;

    public GroupRepository(RoomDatabase db, InsertAdapter<Object> listener) {
        super(db);
        this.listener = listener;
    }
}
