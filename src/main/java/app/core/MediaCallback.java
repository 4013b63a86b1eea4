package app.core;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

/** Keeps a media card up to date with its session: playback state and what plays. */
public final class MediaCallback extends MediaController.Callback {
    public final MediaPlayerCard card;

    public MediaCallback(MediaPlayerCard card) {
        this.card = card;
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
        if (state != null) {
            card.onPlaybackStateChanged(state, true);
        }
    }

    @Override
    public void onMetadataChanged(MediaMetadata metadata) {
        card.mediaDescription = metadata != null ? metadata.getDescription() : null;
        card.albumArt = null;
        card.scheduleAnimation(true);
    }
}
