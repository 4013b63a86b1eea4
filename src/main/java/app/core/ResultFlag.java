package app.core;

/** Set once a piece of work has succeeded. */
public final class ResultFlag {
    public volatile boolean done;
}
