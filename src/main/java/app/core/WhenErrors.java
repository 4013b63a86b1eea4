package app.core;

import kotlin.NoWhenBranchMatchedException;

/** Failures of exhaustive when/switch statements. */
public final class WhenErrors {
    private WhenErrors() {
    }

    /** Throws NoWhenBranchMatchedException naming the value no branch matched. */
    public static void noBranchMatched(Object value) {
        throw new NoWhenBranchMatchedException("No branch for " + value);
    }

    /** Throws NoWhenBranchMatchedException, as Kotlin does when no branch of a when matches. */
    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
