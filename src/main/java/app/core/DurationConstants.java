package app.core;

/** How durations are shown: with this many decimals of the unit they are shown in. */
public final class DurationConstants {
    public static final int defaultPrecision = 3;

    private DurationConstants() {
    }
}
