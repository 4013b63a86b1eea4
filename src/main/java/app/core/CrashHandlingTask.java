/*
 * Keeps one crash's details from the moment it was caught, so the recording can run later on
 * another thread; run hands them to CrashController.recordFatal, which appends them under the
 * controller's lock.
 */
package app.core;

/** Records one uncaught exception with the crash controller. */
public final class CrashHandlingTask implements Runnable {
    public final CrashController controller;
    public final long timeMillis;
    public final Throwable throwable;
    public final Thread thread;
    public final CrashSettings settings;

    public CrashHandlingTask(CrashController controller, long timeMillis, Throwable throwable, Thread thread, CrashSettings settings) {
        this.controller = controller;
        this.timeMillis = timeMillis;
        this.throwable = throwable;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public void run() {
        // Only the thread's name is kept in the record, not the Thread itself.
        controller.recordFatal(timeMillis, throwable, thread, settings);
    }
}
