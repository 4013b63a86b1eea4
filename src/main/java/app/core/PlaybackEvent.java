package app.core;

/**
 * An event of a media session's player: its kind (a Media3 Player event constant).
 */
public final class PlaybackEvent {
    public final int kind;

    public PlaybackEvent(int kind) {
        this.kind = kind;
    }
}
