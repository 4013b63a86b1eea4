package app.core;

/**
 * The launcher's app task executor, one of the types the dependency graph hands out.
 */
public class AppTaskExecutor {
}
