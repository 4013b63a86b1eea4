package app.core;

/**
 * Describes what starts a profiling session; {@link ProfilingManagerInfo} is the one backed by a
 * {@link ProfilingTrigger}.
 */
public abstract class ProfilingInfo {
}
