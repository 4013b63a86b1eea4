package app.core;

/** Checks that throw for missing values: null provider results, iterators past their end. */
public final class NullChecks {
    private NullChecks() {
    }

    /** Throws NullPointerException with message; never returns. */
    public static void reportNullReturn(String message) {
        throw new NullPointerException(message);
    }

    /** Throws NoSuchElementException, as an iterator past its end does. */
    public static void throwNoSuchElement() {
        throw new java.util.NoSuchElementException();
    }

    /** The shared empty read-only list (Kotlin's emptyList()). */
    public static final java.util.List EMPTY_LIST = kotlin.collections.CollectionsKt.emptyList();
}
