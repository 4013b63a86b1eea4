package app.core;

/** A callback that a {@link SubscriberRegistry} hands to an active subscriber's items. */
public interface ItemCallback {
}
