package app.core;

/**
 * InteractionLogger's "logging window open" flag: a boolean preference with its value cached in
 * {@link #enabled} (read from the preference when no initial value is given). setEnabled writes
 * both.
 */
public final class LoggingWindowState {
    public final BooleanPreference preference;
    public volatile Object enabled;

    public LoggingWindowState(BooleanPreference preference, Boolean initialValue) {
        this.preference = preference;
        this.enabled = initialValue != null ? initialValue : preference.getValue();
    }

    public void setEnabled(Boolean value) {
        enabled = value;
        preference.setValue(value);
    }
}
