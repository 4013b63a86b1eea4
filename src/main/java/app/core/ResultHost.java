package app.core;

import java.util.ArrayDeque;

/**
 * Launches activities for their owners and routes each result back: launches wait in
 * {@link #pendingLaunches} in the order they were made.
 */
public final class ResultHost {
    public final ArrayDeque<PendingLaunch> pendingLaunches = new ArrayDeque<>();
    public final ResultStore store = new ResultStore();
}
