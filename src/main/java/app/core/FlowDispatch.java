package app.core;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import kotlin.jvm.functions.Function1;

/**
 * Runs DAO bodies on Room's connection pool (androidx.room.util.DBUtil.performBlocking); runs a
 * {@link FlowRequest}'s body; detaches a {@link DetachableNode}.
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

    /** {@link #execute}: block runs on a reader or writer connection, in a transaction when asked. */
    public static Object runTransaction(RoomDatabase db, boolean readOnly, boolean inTransaction, Function1 block) {
        return execute(db, readOnly, inTransaction, block);
    }

    /**
     * Reads a Lottie animated float (Lottie's AnimatableValueParser.parseFloat), in dp when isDp,
     * into a ValueHolder.
     */
    public static ValueHolder parseFloat(JsonReader reader, ParseContext context, boolean isDp) {
        try {
            return new ValueHolder(com.airbnb.lottie.parser.AnimatableValueParser.parseFloat(reader.reader, context, isDp));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** A state flow that starts at {@code initial} (kotlinx.coroutines' {@code MutableStateFlow}). */
    public static kotlinx.coroutines.flow.MutableStateFlow<Boolean> of(boolean initial) {
        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(initial);
    }

    /** Runs the request's body and gives what it returns. */
    public static Object dispatch(FlowRequest request) {
        return request.body.invoke();
    }

    /** Marks the node as no longer attached to its tree. */
    public static void detach(DetachableNode node) {
        node.attached = false;
    }

    /** {@link #execute} as the WorkManager DAO bodies call it. */
    public static Object runInTransaction(RoomDatabase db, boolean readOnly, boolean inTransaction, Function1 block) {
        return execute(db, readOnly, inTransaction, block);
    }
}
