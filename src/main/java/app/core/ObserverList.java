package app.core;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

/**
 * Observers that a value is dispatched to, in the order they were added (DispatchLambda's
 * default branch).
 */
public final class ObserverList {
    public final ArrayList<ObserverEntry> items = new ArrayList<>();

    public void add(Function2 invoker, Object value) {
        items.add(new ObserverEntry(invoker, value));
    }
}
