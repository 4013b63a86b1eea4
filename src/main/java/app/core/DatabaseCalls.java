package app.core;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Runs DAO bodies from suspend frames (Room's DBUtil.performSuspending). */
public final class DatabaseCalls {
    private DatabaseCalls() {
    }

    /**
     * Runs {@code block} on a connection of {@code db}, read-only or not and in a transaction when
     * asked; gives what the block returns, or COROUTINE_SUSPENDED and resumes {@code continuation}.
     */
    @SuppressWarnings("unchecked")
    public static Object runSuspending(Continuation continuation, RoomDatabase db, boolean readOnly, boolean inTransaction, Function1 block) {
        return DBUtil.performSuspending(db, readOnly, inTransaction, block, continuation);
    }
}
