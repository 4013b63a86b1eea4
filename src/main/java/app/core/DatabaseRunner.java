package app.core;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import kotlin.jvm.functions.Function1;

/** Runs DAO bodies on Room's connections (androidx.room.util.DBUtil.performBlocking). */
public final class DatabaseRunner {
    private DatabaseRunner() {
    }

    /**
     * Runs block (given the SQLiteConnection) on a reader or writer connection, inside a
     * transaction when inTransaction is set; returns what block returns.
     */
    public static Object perform(RoomDatabase db, boolean readOnly, boolean inTransaction, Function1 block) {
        return DBUtil.performBlocking(db, readOnly, inTransaction, block);
    }

    /** The same as {@link #perform}. */
    public static Object runQuery(RoomDatabase db, boolean readOnly, boolean inTransaction, Function1 block) {
        return perform(db, readOnly, inTransaction, block);
    }
}
