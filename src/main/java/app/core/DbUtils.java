package app.core;

import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function1;

/** Runs a DAO body on the database's connection pool ({@link FlowDispatch#execute}). */
public final class DbUtils {
    private DbUtils() {
    }

    public static Object transaction(RoomDatabase db, boolean readOnly, boolean inTransaction, Function1 block) {
        return FlowDispatch.execute(db, readOnly, inTransaction, block);
    }
}
