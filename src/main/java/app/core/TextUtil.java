package app.core;

/**
 * Small string helpers.
 */
public abstract class TextUtil {
    /** prefix, then value as text, then suffix. */
    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
