package app.core;

import java.util.ArrayList;

/**
 * Entries in the order they were pushed; the last one is on top.
 */
public final class BackStack {
    public final ArrayList<BackEntry> entries = new ArrayList<>();
    /** Requests started by the stack's owners, oldest first, waiting for their results. */
    public final java.util.ArrayDeque<PendingAction> pendingActions = new java.util.ArrayDeque<>();
    /** The names of the owners on the stack, which a result must be addressed to. */
    public final OwnerChecker checker = new OwnerChecker();
}
