package app.core;

/**
 * hashCode steps for data classes.
 */
public final class HashHelper {
    private HashHelper() {
    }

    /** Adds the hash of a boolean field to the running hash and multiplies by factor. */
    public static int mixBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
