package app.core;

/**
 * Gives the battery state; BatteryMonitor is bound under it.
 */
public interface BatteryStateSource {
}
