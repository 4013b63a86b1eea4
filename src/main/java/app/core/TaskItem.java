package app.core;

/**
 * One renderer of a {@link RendererDispatcher}, with the reference its events are reported under.
 */
public final class TaskItem {
    /** The {@link EventRef} of the renderer. */
    public final Object eventRef;

    public TaskItem(EventRef eventRef) {
        this.eventRef = eventRef;
    }
}
