package app.core;

/**
 * A progress that moves over time (0 to 1); {@link #currentValue} is where it is now, a Number.
 */
public interface ProgressSource {
    Object currentValue();
}
