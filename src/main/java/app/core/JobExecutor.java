package app.core;

/**
 * Runs the launcher's background jobs. One of the types the dependency graph hands out.
 */
public class JobExecutor {
}
