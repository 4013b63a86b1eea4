package app.core;

/** The launcher's analytics, as screens reach it: {@link #Companion} logs events. */
public final class AnalyticsHelper {
    public static final AnalyticsCompanion Companion = new AnalyticsCompanion();

    private AnalyticsHelper() {
    }
}
