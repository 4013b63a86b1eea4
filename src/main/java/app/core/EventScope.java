package app.core;

/**
 * Where an event is sent from: the coroutine or the open database transaction whose work the
 * event reports ({@link DbConnection} is one). {@link EventChannel} hands the event on whatever it
 * is.
 */
public interface EventScope {
}
