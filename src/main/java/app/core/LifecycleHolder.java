package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** An activity's lifecycle as the launcher's code reads it: {@link #registry} tells its current state. */
public final class LifecycleHolder {
    public final CurrentState registry;

    public LifecycleHolder(LifecycleOwner owner) {
        this.registry = new CurrentState(owner);
    }

    /** The owner's lifecycle state, read when asked. */
    public static final class CurrentState {
        private final LifecycleOwner owner;

        CurrentState(LifecycleOwner owner) {
            this.owner = owner;
        }

        public boolean isAtLeast(Lifecycle.State state) {
            return owner.getLifecycle().getCurrentState().isAtLeast(state);
        }
    }
}
