package app.core;

/**
 * The player's renderers as its analytics see them: the renderers, and the sender their events go
 * through.
 */
public final class RendererDispatcher {
    public final EventSender loadRequest;
    public final TaskItem[] items;

    public RendererDispatcher(EventSender loadRequest, TaskItem[] items) {
        this.loadRequest = loadRequest;
        this.items = items;
    }
}
