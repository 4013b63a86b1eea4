package app.core;

import kotlin.Result;
import kotlin.ResultKt;

/** Reads raw kotlin.Result values (a value, or a Result.Failure) from Java. */
public final class OutcomeUtils {
    private OutcomeUtils() {
    }

    /** The failure's exception (Result.exceptionOrNull), or null for a success. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    /** The raw value of a failed Result with the exception (Result.failure unboxed). */
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
