package app.core;

/** A touch event ready for the view: each pointer's change by id, and the event it came from. */
public final class PointerEvent {
    public final LongKeyMap changes;
    public final PointerInputBatch event;

    public PointerEvent(LongKeyMap changes, PointerInputBatch event) {
        this.changes = changes;
        this.event = event;
    }
}
