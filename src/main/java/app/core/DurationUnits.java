package app.core;

import kotlin.time.DurationUnit;

/**
 * The units of kotlin.time durations, as Java code names them.
 */
public final class DurationUnits {
    public static final DurationUnit MILLISECONDS = DurationUnit.MILLISECONDS;

    private DurationUnits() {
    }
}
