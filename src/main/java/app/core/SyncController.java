package app.core;

/**
 * Records that the app was used today and hands the record out for requests (Firebase's
 * HeartBeatController); {@link SyncRunner} is it.
 */
public interface SyncController {
}
