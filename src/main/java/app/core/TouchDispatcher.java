package app.core;

/**
 * Dispatches a gesture's touch events: {@link #dispatchState} tells, from the gesture's first
 * event, whether the rest goes on to the handler (2) or stops (3); 1 before a gesture starts.
 */
public final class TouchDispatcher {
    public int dispatchState = 1;
}
