package app.core;

/** Null-safe equality as Kotlin's {@code ==} compiles it. */
public final class Comparisons {
    private Comparisons() {
    }

    public static boolean areEqual(Object first, Object second) {
        return ObjectsUtil.areEqual(first, second);
    }
}
