package app.core;

import android.view.Choreographer;

/**
 * A callback run at the next frame (a Choreographer frame callback).
 */
public interface FrameCallback extends Choreographer.FrameCallback {
}
