package app.core

/**
 * Names of the app's unique WorkManager jobs; [tag] is the unique work name they are enqueued,
 * queried and cancelled under.
 */
enum class WorkName(val tag: String) {
    /** One-time Singular first-session report, 15 minutes after start (SingularFirstSessionReportWorker). */
    SNG_FIRST_SESSION_REPORT("SNG_FIRST_SESSION_REPORT"),

    /** Daily Singular session report (SingularSessionReportWorker). */
    SNG_DAILY_SESSION_REPORT("SNG_DAILY_SESSION_REPORT"),
}
