package app.core;

/**
 * The service that knows whether the user has Pro, as callers receive it from the dependency
 * graph; {@link SettingsSource} is the implementation.
 */
public interface SettingsHost {
}
