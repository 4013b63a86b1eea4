package app.core;

/**
 * What a channel answers when a message could not be sent (it is full, or closed).
 */
public interface SendFailure {
}
