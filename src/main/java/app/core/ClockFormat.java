package app.core;

/**
 * The launcher's clock format, one of the types the dependency graph hands out.
 */
public class ClockFormat {
}
