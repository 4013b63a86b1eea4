package app.core;

/**
 * Velocity tracking state of a pointer: one tracker for each axis.
 */
public final class VelocityState {
    public final AxisTracker xScale = new AxisTracker();
    public final AxisTracker yScale = new AxisTracker();
}
