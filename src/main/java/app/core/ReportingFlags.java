package app.core;

/**
 * Which crash reports are collected.
 */
public final class ReportingFlags {
    public final boolean collectReports;

    public ReportingFlags(boolean collectReports) {
        this.collectReports = collectReports;
    }
}
