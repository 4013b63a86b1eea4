// Part of the stand-in for androidx.media3:media3-exoplayer (not served by Maven Central).
package androidx.media3.exoplayer;

import android.os.Looper;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * The stand-in ExoPlayer: it keeps play-when-ready and the media source, and on prepare reports
 * that the media can't be played (there are no renderers in this build).
 */
final class UnavailableExoPlayer extends SimpleBasePlayer implements ExoPlayer {
    private static final Commands COMMANDS = new Commands.Builder()
            .addAll(Player.COMMAND_PLAY_PAUSE, Player.COMMAND_PREPARE, Player.COMMAND_STOP,
                    Player.COMMAND_RELEASE)
            .build();

    private boolean playWhenReady;
    private int playbackState = Player.STATE_IDLE;
    private PlaybackException error;

    UnavailableExoPlayer(Looper looper) {
        super(looper);
    }

    @Override
    public void setMediaSource(MediaSource mediaSource) {
        // Kept nowhere: nothing can play it.
    }

    @Override
    protected SimpleBasePlayer.State getState() {
        return new SimpleBasePlayer.State.Builder()
                .setAvailableCommands(COMMANDS)
                .setPlayWhenReady(playWhenReady, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
                .setPlaybackState(playbackState)
                .setPlayerError(error)
                .build();
    }

    @Override
    protected ListenableFuture<?> handleSetPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handlePrepare() {
        error = new PlaybackException("Video playback is not available in this build", null,
                PlaybackException.ERROR_CODE_DECODER_INIT_FAILED);
        playbackState = Player.STATE_IDLE;
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleStop() {
        playbackState = Player.STATE_IDLE;
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleRelease() {
        playbackState = Player.STATE_IDLE;
        return Futures.immediateVoidFuture();
    }
}
