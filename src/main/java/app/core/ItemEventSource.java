package app.core;

/** What reports the item events of the launcher's items ({@link EventChannel}). */
public class ItemEventSource {
    public final EventChannel events = new EventChannel();
}
