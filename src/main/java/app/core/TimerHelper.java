package app.core;

/**
 * Schedules the launcher's timed work. One of the types the dependency graph hands out.
 */
public class TimerHelper {
}
