package app.core;

/**
 * Told, on the main thread, how restoring a backup ended (the backup screen then restarts the
 * launcher or shows why nothing was restored).
 */
public interface ListAction {
    void onRestoreFinished(RestoreResult result);
}
