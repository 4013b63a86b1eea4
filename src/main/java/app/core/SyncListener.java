package app.core;

/**
 * Gives the user agent the Firebase SDKs in use report (their names and versions), which each
 * heart beat is stored under.
 */
public interface SyncListener {
    String getUserAgent();
}
