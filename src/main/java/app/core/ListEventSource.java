package app.core;

/** What reports the list events of the app list ({@link EventChannel}). */
public class ListEventSource {
    public final EventChannel events = new EventChannel();
}
