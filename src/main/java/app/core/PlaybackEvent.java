package app.core;

import android.os.Bundle;

/**
 * An event of playback: of a media session's player, its kind (a Media3 Player event constant);
 * of a held press, kind 10 a press began holding playback and 9 the hold ended, with the track
 * ({@link #payload}; null for player events).
 */
public final class PlaybackEvent {
    public final int kind;
    public final Bundle payload;

    public PlaybackEvent(int kind) {
        this(kind, null);
    }

    public PlaybackEvent(int kind, Bundle payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
