package app.core;

import kotlin.NoWhenBranchMatchedException;

/** The failure of a Kotlin {@code when} that no branch matched. */
public final class BranchErrors {
    private BranchErrors() {
    }

    /** Throws Kotlin's NoWhenBranchMatchedException. */
    public static void noMatch() {
        throw new NoWhenBranchMatchedException();
    }

    /** Throws Kotlin's NoWhenBranchMatchedException (as {@link #noMatch}). */
    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
