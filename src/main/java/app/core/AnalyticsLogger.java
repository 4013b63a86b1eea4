package app.core;

import android.os.Bundle;

/** The launcher's analytics event log (AnalyticsCompanion.Companion): events go to {@link Analytics}. */
public final class AnalyticsLogger implements AnalyticsSink {
    /** Records the event name with its parameters. */
    public static void logEvent(Bundle parameters, String name) {
        Analytics.logEvent(parameters, name);
    }

    /** Sets the analytics user property name to value (null clears it). Added by helper onboarding. */
    @Override
    public void log(String name, String value) {
        Analytics.setUserProperty(name, value);
    }
}
