package app.core;

/**
 * Steps of a data class's hashCode.
 */
public final class HashCodes {
    private HashCodes() {
    }

    /** Adds the hash of value to the running hash, then multiplies by multiplier (31). */
    public static int combine(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
