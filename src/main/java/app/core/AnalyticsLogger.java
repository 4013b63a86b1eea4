package app.core;

import android.os.Bundle;

/** The launcher's analytics event log (AnalyticsCompanion.Companion): events go to {@link Analytics}. */
public final class AnalyticsLogger implements AnalyticsSink {
    /** The launcher's event log (the same instance as AnalyticsCompanion.Companion). */
    public static final AnalyticsLogger Companion = new AnalyticsLogger();

    /** Records the event name, without parameters, in the logger's log (a Kotlin extension's form). */
    public static void logEvent(AnalyticsLogger logger, String name) {
        logEvent(new Bundle(), name);
    }

    /** Records the event name with its parameters. */
    public static void logEvent(Bundle parameters, String name) {
        Analytics.logEvent(parameters, name);
    }

    /** Records the event name, without parameters (the companion's logEvent). */
    public static void logEvent(Analytics analytics, String name) {
        Analytics.logEvent(new Bundle(), name);
    }

    /** Sets the analytics user property name to value (null clears it). */
    @Override
    public void log(String name, String value) {
        Analytics.setUserProperty(name, value);
    }

    /** Records the event name with one parameter, "value". */
    public void logEvent(String name, String value) {
        Bundle parameters = new Bundle();
        parameters.putString("value", value);
        Analytics.logEvent(parameters, name);
    }

    /** {@link #logEvent(AnalyticsLogger, String)} as the changelog row calls it. */
    public static void log(AnalyticsLogger logger, String name) {
        logEvent(logger, name);
    }
}
