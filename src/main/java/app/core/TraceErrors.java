package app.core;

/** Tags errors with the trace they were thrown under. */
public final class TraceErrors {
    private TraceErrors() {
    }

    /** Adds the current thread's trace to error as a suppressed note; no-op without a trace. */
    public static void attach(Throwable error) {
        TraceContext trace = Tracer.currentThreadState().current;
        if (trace != null) {
            error.addSuppressed(new TracedException(trace));
        }
    }

    /** The note added to a traced error. */
    public static final class TracedException extends Exception {
        public TracedException(TraceContext trace) {
            super("Thrown in trace: " + trace, null, false, false);
        }
    }
}
