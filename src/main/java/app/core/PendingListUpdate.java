package app.core;

/**
 * A list update waiting to be delivered: the {@link ListUpdateHandler} and the key of the list.
 */
public final class PendingListUpdate {
    public final Object handler;
    public final Object key;

    public PendingListUpdate(ListUpdateHandler handler, String key) {
        this.handler = handler;
        this.key = key;
    }
}
