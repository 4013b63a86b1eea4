package app.core;

import java.io.IOException;

/**
 * The journal of a disk cache: its writer, and the last error writing it ran into. A cache whose
 * journal failed rebuilds it before writing again.
 */
public final class CacheJournal {
    public final JournalWriter writer;
    public IOException lastError;
    public int failedOperation;
    public boolean needsRebuild;

    public CacheJournal(JournalWriter writer) {
        this.writer = writer;
    }

    /** Records that writing operation op failed (reason code) with the error. */
    public void onError(int op, int code, IOException error) {
        this.failedOperation = op;
        this.lastError = error;
        this.needsRebuild = code != 0;
    }
}
