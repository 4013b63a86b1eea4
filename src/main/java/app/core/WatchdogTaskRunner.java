package app.core;

/**
 * The home screen's hook the frozen-window watchdog is built with (kept as its lifecycleHook).
 */
public interface WatchdogTaskRunner {
}
