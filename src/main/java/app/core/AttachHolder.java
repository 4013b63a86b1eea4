package app.core;

import android.view.View;

/**
 * Shares one insets listener among everything that reads a view's insets. The first reader
 * installs the listener on the view ({@link LambdaInvoker} id 9); {@link #release} undoes that when
 * the last reader goes.
 */
public final class AttachHolder {
    public final InsetsListener listener;
    /** How many readers use the listener now. */
    public int accessCount;

    public AttachHolder(InsetsListener listener) {
        this.listener = listener;
    }

    /** One reader is done; the last one removes the listener from the view. */
    public void release(View view) {
        accessCount--;
        if (accessCount == 0) {
            ViewElevationUtils.bindListener(view, null);
            ViewCallbacks.addStateListener(view, null);
            view.removeOnAttachStateChangeListener(listener);
        }
    }
}
