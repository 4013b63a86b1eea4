package app.core;

import kotlin.NoWhenBranchMatchedException;

/**
 * Ends a {@code when} that the compiler counted as exhaustive but that met a value no branch
 * covers, as Kotlin does.
 */
public final class Branches {
    private Branches() {
    }

    /** Throws NoWhenBranchMatchedException. */
    public static void noMatch() {
        throw new NoWhenBranchMatchedException();
    }

    /** Marks a branch a closed set of cases never reaches. */
    public static void unreachable() {
        throw new IllegalStateException("Unexpected case");
    }
}
