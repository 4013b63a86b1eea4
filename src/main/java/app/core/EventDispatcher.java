package app.core;

/** The launcher's event dispatcher, one of the types the dependency graph hands out. */
public interface EventDispatcher {
    /** Hands the event to the dispatcher's listeners; flags say how (1 at once, 2 queued, 3 both). */
    void dispatch(DispatchedEvent event, int flags);
}
