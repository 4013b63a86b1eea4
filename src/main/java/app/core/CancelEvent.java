package app.core;

/** A result event telling that the operation was cancelled; {@link #cancel} finishes it. */
public interface CancelEvent {
    void cancel();
}
