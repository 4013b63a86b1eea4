package app.core;

/**
 * Work posted to run after a delay (e.g. giving up on a wait); removed from its handler when what
 * it waits for ends first.
 */
public abstract class PendingRunnable implements Runnable {
}
