package app.core;

import kotlin.ResultKt;

/** Makes raw kotlin.Result outcomes from Java and Kotlin frames. */
public final class ResultFactory {
    private ResultFactory() {
    }

    /** The raw failure holding {@code exception} (Kotlin's {@code Result.failure}, unboxed). */
    public static Object failure(Object companion, Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
