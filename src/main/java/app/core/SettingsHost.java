package app.core;

/**
 * The service that knows whether the user has Pro, as callers receive it from the dependency
 * graph; {@link SettingsSource} is the implementation. It also holds the queue the settings
 * screens show their dialogs through ({@link #valueSource}; null until the host is given one).
 */
public abstract class SettingsHost {
    public ValueSource valueSource;
}
