package app.core;

/** Holds the {@link Instance} a start-up exit task checks before it finishes (ContinuationTask 5). */
public final class InstanceHolder {
    public final Object host;

    public InstanceHolder(Object host) {
        this.host = host;
    }
}
