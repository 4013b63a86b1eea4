package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;

/**
 * A lifecycle as a screen's content reads it: observers and the current state are those of
 * {@link #lifecycle}, which it stands for; {@link #currentState} follows it.
 */
public final class HostLifecycle extends Lifecycle {
    public final Lifecycle lifecycle;
    /** The state the lifecycle is in, kept up to date as it moves. */
    public Lifecycle.State currentState;

    public HostLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        this.currentState = lifecycle.getCurrentState();
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> currentState = event.getTargetState());
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        lifecycle.addObserver(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        lifecycle.removeObserver(observer);
    }

    @Override
    public Lifecycle.State getCurrentState() {
        return lifecycle.getCurrentState();
    }
}
