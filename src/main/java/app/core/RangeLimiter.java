package app.core;

/**
 * The rules of a numeric field of a date-time value: its smallest and largest value and default
 * within a range, its step, and how it divides and bounds values.
 */
public interface RangeLimiter {
    long getMinimum(long value, long range);

    long getMaximum(long value, long range);

    long getDefaultValue(long value, long range);

    long getStep(long value);

    long getStepFor(long value);

    long getDivisor(long value, long range);

    long getBound(long value, long bound);
}
