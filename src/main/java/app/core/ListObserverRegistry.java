package app.core;

import java.util.ArrayList;

/** The observers of a list, in the order they registered. */
public final class ListObserverRegistry {
    public final ArrayList<ListObserver> observers = new ArrayList<>();
}
