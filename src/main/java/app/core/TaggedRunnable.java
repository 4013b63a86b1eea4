package app.core;

/**
 * Deferred steps run on a view's thread, by kind; kind 0 makes a {@link WrappedContent} observe
 * its lifecycle.
 */
public final class TaggedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaggedRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new IllegalStateException("No deferred step " + kind);
        }
        WrappedContent content = (WrappedContent) target;
        HostLifecycle lifecycle = (HostLifecycle) argument;
        content.addedLifecycle = lifecycle;
        lifecycle.addObserver(content);
    }
}
