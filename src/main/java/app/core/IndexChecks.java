package app.core;

/** Index checks of loops over collections ({@link CollectionUtils#throwIndexOverflow}). */
public final class IndexChecks {
    private IndexChecks() {
    }

    public static void throwIndexOverflow() {
        CollectionUtils.throwIndexOverflow();
    }
}
