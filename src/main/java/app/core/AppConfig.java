package app.core;

/**
 * A configuration a {@link ConfigHolder} holds.
 */
public interface AppConfig {
}
