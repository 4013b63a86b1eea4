package app.core;

/**
 * What a subscriber's attach step (SwitchLambda 26) works with: {@link #captured} is the lock the
 * step runs under and {@link #capturedOther} the {@link SubscriberRegistry} it changes.
 */
public final class ItemStoreHolder {
    public final Object captured;
    public final Object capturedOther;

    public ItemStoreHolder(Object lock, SubscriberRegistry registry) {
        this.captured = lock;
        this.capturedOther = registry;
    }
}
