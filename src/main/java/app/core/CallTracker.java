package app.core;

/**
 * Keeps track of running calls; code that starts, finishes or cancels them synchronizes on the
 * tracker, so those steps never interleave.
 */
public class CallTracker {
}
