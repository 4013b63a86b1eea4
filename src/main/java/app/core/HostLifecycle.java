package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The lifecycle of a host of UI: its current stage and the observers told of its changes.
 */
public class HostLifecycle {
    public LifecycleStage currentState = LifecycleStage.INITIALIZED;
    public final List<Object> observers = new ArrayList<>();

    public void addObserver(Object observer) {
        observers.add(observer);
    }
}
