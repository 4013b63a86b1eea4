package app.core;

/**
 * Told of a key a {@link ReleaseManager} still has pending: its id and its data's value.
 */
public interface ReleaseListener {
    void onPending(int id, Object value);
}
