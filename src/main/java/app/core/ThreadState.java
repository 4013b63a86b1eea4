package app.core;

/** The trace installed on one thread ({@link Tracer#currentThreadState()}). */
public final class ThreadState {
    public TraceContext current;
}
