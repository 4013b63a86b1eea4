package app.core;

/** Names of the wallpaper collection's sections, by sort index, for messages. */
public final class SectionNames {
    private SectionNames() {
    }

    /** The name of section {@code sortIndex}: "first" for 1, else "other (n)". */
    public static String nameOf(int sortIndex) {
        return sortIndex == 1 ? "first" : "other (" + sortIndex + ")";
    }

    /** The name of a section for messages (as {@link #nameOf}). */
    public static String describe(int sortIndex) {
        return nameOf(sortIndex);
    }
}
