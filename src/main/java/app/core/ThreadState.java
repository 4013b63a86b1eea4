package app.core;

/** The trace installed on one thread ({@link Tracer#currentThreadState()}). */
public final class ThreadState {
    public TraceContext current;
    /** Whether a trace is active on the thread; a thread starts without one. */
    public boolean active;
    /** The value the thread's active trace carries; null while none. */
    public Object value;
}
