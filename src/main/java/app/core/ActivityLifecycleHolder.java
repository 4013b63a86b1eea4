package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** An activity's {@link LifecycleHolder}: {@link #registry} tells the activity's current lifecycle state. */
public final class ActivityLifecycleHolder implements LifecycleHolder {
    public final CurrentState registry;

    public ActivityLifecycleHolder(LifecycleOwner owner) {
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
