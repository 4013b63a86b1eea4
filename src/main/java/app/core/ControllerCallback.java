package app.core;

import android.media.session.MediaController;
import android.media.session.PlaybackState;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Watches a media session handed back from a swiped-away card: once it plays again, or ends, it
 * leaves {@link PlaybackUtils}'s sets and the cards are built again.
 */
public final class ControllerCallback extends MediaController.Callback {
    public final PlaybackUtils playback;
    public final MediaController controller;

    public ControllerCallback(PlaybackUtils playback, MediaController controller) {
        this.playback = playback;
        this.controller = controller;
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
        if (state != null && state.getState() == PlaybackState.STATE_PLAYING) {
            release();
        }
    }

    @Override
    public void onSessionDestroyed() {
        release();
    }

    private void release() {
        controller.unregisterCallback(this);
        Set<String> packages = new LinkedHashSet<>(playback.allowedPackages);
        packages.remove(controller.getPackageName());
        playback.allowedPackages = packages;
        Set<MediaController> controllers = new LinkedHashSet<>(playback.controllers);
        controllers.remove(controller);
        playback.controllers = controllers;
        playback.setState(PlaybackUtils.STATE_ACTIVE);
    }
}
