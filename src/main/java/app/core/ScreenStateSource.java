package app.core;

/**
 * Something that knows whether the screen is on; ScreenStateMonitor is bound under it.
 */
public interface ScreenStateSource {
}
