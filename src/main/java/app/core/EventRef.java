package app.core;

/**
 * Where a renderer's events are reported: its index among the player's renderers.
 */
public final class EventRef {
    public final int position;

    public EventRef(int position) {
        this.position = position;
    }
}
