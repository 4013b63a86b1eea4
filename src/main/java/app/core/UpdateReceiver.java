package app.core;

/**
 * Receives the updates a relay passes on.
 */
public interface UpdateReceiver {
    void receive(UpdatePayload payload);
}
