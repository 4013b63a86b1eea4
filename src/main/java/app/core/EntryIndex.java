/*
 * Declares lookups from int positions to long IDs, and from IDs to entry lists and counts.
 */
package app.core;

import java.util.List;

public interface EntryIndex {
    long getEntryId(int i);

    List getEntries(long j);

    int countEntries(long j);

    int getGroupCount();
}
