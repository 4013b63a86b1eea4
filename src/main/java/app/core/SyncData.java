package app.core;

import androidx.work.Data;

/**
 * A work item's input or output as WorkManager stores it in a work-spec row
 * ({@link WorkManagerImpl2}): the library's Data (a final class), held as {@link #data}.
 */
public final class SyncData {
    public static final SyncData EMPTY = new SyncData(Data.EMPTY);

    public final Data data;

    public SyncData(Data data) {
        this.data = data;
    }
}
