package app.core;

/**
 * An event that asks the system to record a profile.
 */
public final class ProfilingTrigger {
}
