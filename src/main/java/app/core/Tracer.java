package app.core;

/** Keeps, per thread, the trace that the running work belongs to. */
public final class Tracer {
    private static final ThreadLocal<ThreadState> STATE = ThreadLocal.withInitial(ThreadState::new);

    private Tracer() {
    }

    public static ThreadState currentThreadState() {
        return STATE.get();
    }

    /** Installs trace on state's thread and returns the trace it replaces. */
    public static TraceContext swap(ThreadState state, TraceContext trace) {
        TraceContext previous = state.current;
        state.current = trace;
        return previous;
    }
}
