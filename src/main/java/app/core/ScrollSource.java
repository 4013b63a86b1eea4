package app.core;

/**
 * The list a fast scrollbar follows (see {@link ListScrollSource}).
 */
public interface ScrollSource {
}
