package app.core;

/**
 * Defaults of a graphics layer's transform.
 */
public abstract class TimeDefaults {
    /** The transform origin at the layer's centre: the floats (0.5, 0.5) packed into one long. */
    public static final long defaultValue = ((long) Float.floatToRawIntBits(0.5f) << 32)
            | (Float.floatToRawIntBits(0.5f) & 0xFFFFFFFFL);
}
