package app.core;

/** Message building. */
public final class Messages {
    private Messages() {
    }

    /** The three parts joined, e.g. "Package " + name + " not found." (a Kotlin string template). */
    public static String build(String first, String second, String third) {
        return first + second + third;
    }

    /** prefix + first + middle + second + suffix, e.g. "toIndex (5) is greater than size (3)." */
    public static String format(int first, int second, String prefix, String middle, String suffix) {
        return prefix + first + middle + second + suffix;
    }
}
