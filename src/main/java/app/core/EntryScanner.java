package app.core;

/**
 * Walks through entries and groups, telling whether the current one is the target sought.
 */
public interface EntryScanner {
    boolean matchesEntry(TargetEntry entry);

    boolean matchesGroup(TargetGroup group);
}
