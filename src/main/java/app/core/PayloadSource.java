package app.core;

/** Gives the payload for a time. */
public interface PayloadSource {
    Payload getPayload(long time);
}
