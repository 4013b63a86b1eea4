package app.core;

import androidx.lifecycle.LifecycleObserver;

/**
 * Content shown through a {@link ContentHost} once its view's lifecycle host is created: the
 * latest content given, the lifecycle it observes (null until it observes one) and whether it
 * was disposed.
 */
public final class WrappedContent implements LifecycleObserver {
    public final ContentHost original;
    public boolean disposed;
    public Object lastContent;
    public HostLifecycle addedLifecycle;

    public WrappedContent(ContentHost original) {
        this.original = original;
    }
}
