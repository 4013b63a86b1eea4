package app.core;

/**
 * Tells whether the device is online; ConnectivityMonitor is bound under it.
 */
public interface ConnectivitySource {
}
