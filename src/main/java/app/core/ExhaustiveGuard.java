package app.core;

/** Marks a branch a closed set of cases never reaches (Kotlin's exhaustive when). */
public final class ExhaustiveGuard {
    private ExhaustiveGuard() {
    }

    public static void unreachable() {
        throw new IllegalStateException("Unexpected case");
    }

    /** Fails as a when over every case of an enum does when given none of them. */
    public static void fail() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** Marks a when over an enum that met a value none of its branches covers. */
    public static void noBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
