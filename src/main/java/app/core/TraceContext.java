package app.core;

/** A named trace that work can run under; {@link #parent} is the trace it was started in, or null. */
public final class TraceContext {
    public final String name;
    public final TraceContext parent;

    public TraceContext(String name, TraceContext parent) {
        this.name = name;
        this.parent = parent;
    }

    @Override
    public String toString() {
        return parent == null ? name : parent + " -> " + name;
    }
}
