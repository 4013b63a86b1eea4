/*
 * Carries the reporting flags each CrashRecord keeps, fixed when the settings are made.
 */
package app.core;

/**
 * Crash reporting settings.
 */
public final class CrashSettings {
    public final ReportingFlags reportingEnabled;

    public CrashSettings(ReportingFlags reportingEnabled) {
        this.reportingEnabled = reportingEnabled;
    }
}
