package app.core;

/**
 * The number of results found; DispatchLambda 7 shows the results view only while it is above 0.
 */
public final class ResultCounter {
    public int count;
}
