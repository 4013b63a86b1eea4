package app.core;

/** Small helpers for building hash codes and strings, shared by many value classes. */
public final class HashCombiner {
    private HashCombiner() {
    }

    /** The five parts joined (a Kotlin string template). */
    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /**
     * Adds the value's hash to the running hash and multiplies by the factor, one step of a
     * 31-based hashCode: combine(527, "a", 31) is (527 + 97) * 31.
     */
    public static int combine(int hash, Object value, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    /** The message followed by the number, as in "size cannot be negative but was: -1". */
    public static String combine(int number, String message) {
        return message + number;
    }

    /**
     * One hashCode step for a value held as an int (an enum by its ordinal): adds the value to the
     * running hash and multiplies by the factor. Note the value comes first here.
     */
    public static int combine(int value, int hash, int factor) {
        return (hash + value) * factor;
    }

    /** Tells listener of the pending key id with its value (ReleaseTask 1). */
    public static void combine(int id, Object value, ReleaseListener listener) {
        listener.onPending(id, value);
    }

    /** Name of the image request precision with this ordinal (Coil's Precision). */
    public static String name(int precision) {
        return coil3.size.Precision.values()[precision].name();
    }

    /** first + second + suffix, e.g. a sentence and its closing '.'. */
    public static String concat(char suffix, String first, String second) {
        return first + second + suffix;
    }

    /** prefix followed by number, e.g. "value_explainer_scene_" and 1. Added by ext. */
    public static String append(int number, String prefix) {
        return prefix + number;
    }

    /** prefix followed by number, e.g. "Applying icon size percentage: " and 100. */
    public static String appendText(int number, String prefix) {
        return prefix + number;
    }
}
