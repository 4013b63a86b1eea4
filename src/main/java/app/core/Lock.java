package app.core;

import androidx.media3.common.Timeline;

/**
 * A scratch Media3 Timeline.Window for window look-ups; the holder also serves as a monitor to
 * lock on.
 */
public final class Lock {
    public final Timeline.Window window = new Timeline.Window();
}
