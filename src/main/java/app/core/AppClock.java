package app.core;

/**
 * The launcher's app clock, one of the types the dependency graph hands out.
 */
public class AppClock {
}
