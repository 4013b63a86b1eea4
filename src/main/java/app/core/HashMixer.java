package app.core;

/** One hashCode step for a boolean field, as data classes fold their flags into the hash. */
public final class HashMixer {
    private HashMixer() {
    }

    /**
     * Adds the flag's hash (1231 for true, 1237 for false) to the running hash and multiplies by
     * the factor: mix(0, 31, true) is 1231 * 31.
     */
    public static int mix(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
