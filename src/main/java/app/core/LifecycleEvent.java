package app.core;

import androidx.lifecycle.Lifecycle;

/**
 * Lifecycle events as the launcher's code names them (AndroidX Lifecycle.Event).
 */
public final class LifecycleEvent {
    private LifecycleEvent() {
    }

    public static final Lifecycle.Event ON_PAUSE = Lifecycle.Event.ON_PAUSE;
    public static final Lifecycle.Event ON_STOP = Lifecycle.Event.ON_STOP;
}
