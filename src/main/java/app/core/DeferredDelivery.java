package app.core;

import java.util.function.Consumer;

/**
 * Delivers items to a consumer later, on another thread.
 */
public final class DeferredDelivery {
    public final Consumer<DeliveredItem> consumer;

    public DeferredDelivery(Consumer<DeliveredItem> consumer) {
        this.consumer = consumer;
    }
}
