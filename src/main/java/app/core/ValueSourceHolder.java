package app.core;

import java.util.concurrent.Executor;

/**
 * A held value together with the executor its changes run on.
 */
public final class ValueSourceHolder {
    public final Executor source;
    public volatile Object value;

    public ValueSourceHolder(Executor source) {
        this.source = source;
    }
}
