package app.core;

/**
 * An item delivered later to a consumer: its value.
 */
public final class DeliveredItem {
    public final Object value;

    public DeliveredItem(Object value) {
        this.value = value;
    }
}
