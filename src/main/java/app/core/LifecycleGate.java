package app.core;

/**
 * The lifecycle of a whole process made from its activities' lifecycles: {@link #count} activities
 * are resumed and {@link #phase} started; once both reach 0 (checked a moment later, BackgroundTask
 * 18), the process is paused and then stopped, each only once.
 */
public final class LifecycleGate {
    public final LifecycleDispatcher observer;
    public int count;
    public int phase;
    public boolean paused = true;
    public boolean stopped = true;

    public LifecycleGate(LifecycleDispatcher observer) {
        this.observer = observer;
    }
}
