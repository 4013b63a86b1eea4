package app.core;

/**
 * A pending hint shown over the scrollbar; cancelling {@link #handle} stops it.
 */
public final class HintRequest {
    public final Cancellable handle;

    public HintRequest(Cancellable handle) {
        this.handle = handle;
    }
}
