package app.core;

/** Hears when a {@link ServiceClient} has connected to its service. */
public interface ConnectionListener {
    void onConnected();
}
