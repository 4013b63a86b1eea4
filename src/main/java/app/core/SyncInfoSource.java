package app.core;

/**
 * Tells whether the app was used recently (Firebase's HeartBeatInfo); {@link SyncRunner} is it.
 */
public interface SyncInfoSource {
}
