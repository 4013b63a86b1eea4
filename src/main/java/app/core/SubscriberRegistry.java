package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The subscribers attached to callbacks: each callback has at most one subscriber, which is
 * replaced by the next {@link #attach} and dropped by {@link #detach}.
 */
public final class SubscriberRegistry {
    public final Map<ItemCallback, ActiveSubscriber> subscribers = new LinkedHashMap<>();

    public void attach(ItemCallback callback, ActiveSubscriber subscriber) {
        subscribers.put(callback, subscriber);
    }

    public void detach(ItemCallback callback) {
        subscribers.remove(callback);
    }
}
