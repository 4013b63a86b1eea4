package app.core;

/** Sets analytics user properties ({@link Analytics#setUserProperty}). */
public class AnalyticsClient {
    public void setUserProperty(String name, String value) {
        Analytics.setUserProperty(name, value);
    }
}
