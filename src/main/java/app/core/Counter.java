package app.core;

/**
 * A count that tasks move up and down.
 */
public final class Counter {
    public int count;
}
