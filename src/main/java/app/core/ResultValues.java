package app.core;

import kotlin.Result;

/** Reads Kotlin results as Java receives them (a value, or a failure object). */
public final class ResultValues {
    private ResultValues() {
    }

    /** The result's value, or null when it is a failure. */
    public static Object getOrNull(Object result) {
        return result instanceof Result.Failure ? null : result;
    }
}
