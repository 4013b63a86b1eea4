package app.core;

import java.util.List;

/**
 * Something with observers: the callbacks told when it changes.
 */
public interface ObserverOwner {
    List<Runnable> observers();
}
