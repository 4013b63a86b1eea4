package app.core;

/** Companion of {@link FrozenWindowWatchdog}; its statics live on the class itself. */
public final class WatchdogCompanion {
}
