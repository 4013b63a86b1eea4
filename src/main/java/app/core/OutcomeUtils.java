package app.core;

import kotlin.Result;

/** Reads raw kotlin.Result values (a value, or a Result.Failure) from Java. */
public final class OutcomeUtils {
    private OutcomeUtils() {
    }

    /** The failure's exception (Result.exceptionOrNull), or null for a success. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
