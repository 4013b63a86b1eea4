package app.core;

import java.util.ArrayList;

/**
 * Observers that a value is dispatched to, in the order they were added (DispatchLambda's
 * default branch).
 */
public final class ObserverList {
    public final ArrayList<ObserverEntry> items = new ArrayList<>();
}
