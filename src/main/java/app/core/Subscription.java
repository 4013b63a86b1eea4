package app.core;

/**
 * Something an activity subscribed to that must be released when it is destroyed.
 */
public interface Subscription {
    void dispose();
}
