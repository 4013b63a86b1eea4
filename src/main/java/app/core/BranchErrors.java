package app.core;

import kotlin.NoWhenBranchMatchedException;

/**
 * Throws when a value matches no branch of an exhaustive choice (Kotlin's
 * NoWhenBranchMatchedException).
 */
public final class BranchErrors {
    private BranchErrors() {
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
