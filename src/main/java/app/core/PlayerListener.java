package app.core;

/**
 * Told the events of a media session's player.
 */
public interface PlayerListener {
    void onEvent(PlaybackEvent event);
}
