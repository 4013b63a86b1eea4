package app.core;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import kotlin.jvm.functions.Function1;

/**
 * Runs DAO bodies on Room's connection pool (androidx.room.util.DBUtil.performBlocking).
 */
public final class FlowDispatch {
    private FlowDispatch() {
    }

    /**
     * Runs block on a reader (readOnly) or writer connection, inside a transaction when
     * inTransaction is set, and returns what block returns. block receives a {@link DbConnection}.
     */
    public static Object execute(RoomDatabase db, boolean readOnly, boolean inTransaction, Function1 block) {
        return DBUtil.performBlocking(db, readOnly, inTransaction, connection -> block.invoke(new DbConnection(connection)));
    }
}
