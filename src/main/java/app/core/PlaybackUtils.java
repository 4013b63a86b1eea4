package app.core;

import android.media.session.MediaController;

import java.util.Collections;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The media sessions the home screen's media cards follow: the apps whose sessions were handed
 * back from a swiped-away card ({@code allowedPackages}) and their controllers, watched until they
 * play again. {@link #changes} counts every {@link #setState}, so the cards are built again.
 */
public final class PlaybackUtils {
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;

    public volatile Set<String> allowedPackages = Collections.emptySet();
    public volatile Set<MediaController> controllers = Collections.emptySet();
    public volatile int state = STATE_IDLE;
    public final MutableStateFlow changes = StateFlowKt.MutableStateFlow(0);

    public void setState(int newState) {
        state = newState;
        changes.setValue((Integer) changes.getValue() + 1);
    }

    /** Whether the playback state is one of playing (or about to play); false for none. */
    public static boolean isPlaying(android.media.session.PlaybackState state) {
        if (state == null) {
            return false;
        }
        switch (state.getState()) {
            case android.media.session.PlaybackState.STATE_PLAYING:
            case android.media.session.PlaybackState.STATE_BUFFERING:
            case android.media.session.PlaybackState.STATE_CONNECTING:
            case android.media.session.PlaybackState.STATE_FAST_FORWARDING:
            case android.media.session.PlaybackState.STATE_REWINDING:
            case android.media.session.PlaybackState.STATE_SKIPPING_TO_NEXT:
            case android.media.session.PlaybackState.STATE_SKIPPING_TO_PREVIOUS:
            case android.media.session.PlaybackState.STATE_SKIPPING_TO_QUEUE_ITEM:
                return true;
            default:
                return false;
        }
    }
}
