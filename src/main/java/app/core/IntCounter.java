package app.core;

/** A count lambdas share and advance. */
public final class IntCounter {
    public int count;
}
