package app.core;

import kotlin.jvm.functions.Function2;

/**
 * One observer of an {@link ObserverList}: the function called with each dispatched value and
 * the value the observer was registered with.
 */
public final class ObserverEntry {
    public final Function2 invoker;
    public final Object value;

    public ObserverEntry(Function2 invoker, Object value) {
        this.invoker = invoker;
        this.value = value;
    }
}
