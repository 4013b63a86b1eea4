package app.core;

/**
 * Style of the at-a-glance clock tile (analog, flip, horizontal, overlap); each style's settings
 * extend it.
 */
public abstract class ClockConfig {
}
