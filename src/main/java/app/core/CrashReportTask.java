package app.core;

/**
 * Sends the reports a crash reporter has queued, on its background executor.
 */
public final class CrashReportTask implements Runnable {
    public final CrashReporter reporter;

    public CrashReportTask(CrashReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void run() {
        Runnable report;
        while ((report = reporter.reportQueue.poll()) != null) {
            report.run();
        }
    }
}
