package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the crashes of the app: each uncaught exception is recorded, on the worker, as a fatal
 * crash to be sent with the next report.
 */
public final class CrashController {
    public final CrashWorker worker;
    public final List<CrashRecord> fatalCrashes = new ArrayList<>();

    public CrashController(CrashWorker worker) {
        this.worker = worker;
    }

    /** Records a fatal crash of the thread at the time; settings say whether reports are sent. */
    public synchronized void recordFatal(long timeMillis, Throwable throwable, Thread thread, CrashSettings settings) {
        fatalCrashes.add(new CrashRecord(timeMillis, throwable, thread.getName(), settings));
    }
}
