package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A screen's lifecycle state as a field: observes the screen's lifecycle and keeps
 * {@link #currentState} at the state of the last event.
 */
public final class LifecycleRecord implements LifecycleEventObserver {
    public Lifecycle.State currentState = Lifecycle.State.INITIALIZED;

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        currentState = event.getTargetState();
    }
}
