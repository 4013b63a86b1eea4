package app.core;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * A state changed only through its reducer: a change is reduced with the current state into the
 * next one, which goes to {@link #sink}; {@link #mutex} keeps changes made at once from reducing
 * the same old state.
 */
public class StateStore {
    public final Mutex mutex = MutexKt.Mutex(false);
    public final StateSink sink;
    private final Function2<Object, Object, Object> reducer;

    public StateStore(Object initial, Function2<Object, Object, Object> reducer) {
        this.sink = new StateSink(initial);
        this.reducer = reducer;
    }

    /** The state the change makes of the current one. */
    public Object reduce(Object change) {
        return reducer.invoke(sink.state.getValue(), change);
    }
}
