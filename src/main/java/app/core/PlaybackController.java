package app.core;

/** Moves a player's playback to a position. */
public interface PlaybackController {
    /** Continues playback from the position, in milliseconds from the start. */
    void seekTo(long positionMillis);
}
