package app.core;

/** Message building. */
public final class Messages {
    private Messages() {
    }

    /** prefix + first + middle + second + suffix, e.g. "toIndex (5) is greater than size (3)." */
    public static String format(int first, int second, String prefix, String middle, String suffix) {
        return prefix + first + middle + second + suffix;
    }
}
