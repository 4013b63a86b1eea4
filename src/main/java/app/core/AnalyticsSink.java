package app.core;

/**
 * Where analytics user properties go ({@link AnalyticsLogger} is it).
 */
public interface AnalyticsSink {
    /** Sets the user property name to value (null clears it). */
    void log(String name, String value);
}
