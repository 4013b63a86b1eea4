package app.core;

/**
 * A value saved as two parts: its label as it is and its kind through its own lookup.
 */
public final class LogEntry {
    public final Object label;
    public final Object kind;

    public LogEntry(Object label, Object kind) {
        this.label = label;
        this.kind = kind;
    }
}
