package app.core;

/** What reports the section events of the app list's sections ({@link EventChannel}). */
public class SectionEventSource {
    public final EventChannel events = new EventChannel();
}
