package app.core;

/**
 * The playback clock of a video slot (ContinuationTask 0 and 1): which commands it allows now, the
 * length of what it plays, a blocking wait on it, and seeking in it.
 */
public interface Timer extends PlaybackController {
    /** Duration value meaning "not known (yet)". */
    long TIME_UNSET = -9223372036854775807L;

    /** Command number of reading the current item's duration. */
    int COMMAND_GET_CURRENT_ITEM = 16;

    /** Whether command can be used now. */
    boolean isEnabled(int command);

    /** Length of the current item in milliseconds, or {@link #TIME_UNSET}. */
    long getDuration();

    /** Waits until playback ends or timeoutMillis have passed; true when it ended. */
    boolean await(long timeoutMillis);

    /** Frees the player; it cannot be used afterwards. */
    void release();
}
