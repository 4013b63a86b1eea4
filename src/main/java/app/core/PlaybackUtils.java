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
}
