package app.core;

/** A result event nobody needs to act on. */
public interface IgnoredEvent {
}
