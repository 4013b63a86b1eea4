package app.core;

/**
 * What a {@link BoundCall} calls with its argument.
 */
public interface CallReceiver {
    Object invokeWith(Object argument);
}
