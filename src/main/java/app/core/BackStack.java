package app.core;

import java.util.ArrayList;

/**
 * Entries in the order they were pushed; the last one is on top.
 */
public final class BackStack {
    public final ArrayList<BackEntry> entries = new ArrayList<>();
}
