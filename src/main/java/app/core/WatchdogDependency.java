package app.core;

/** A further dependency the frozen-window watchdog is built with; the watchdog itself reads nothing from it. */
public interface WatchdogDependency {
}
