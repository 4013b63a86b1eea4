package app.core;

import kotlin.ResultKt;
import kotlinx.coroutines.CompletedExceptionally;

/**
 * Turns the final state of a {@link ScopeBase} into the result its caller resumes with
 * (kotlinx.coroutines' internal recoverResult).
 */
public final class ResultHelper {
    private ResultHelper() {
    }

    /**
     * A state that records a failure (kotlinx.coroutines' CompletedExceptionally, the one internal
     * class the library hands over here) becomes a failed result; any other state is the value,
     * which a result holds as it is.
     */
    public static Object unwrap(Object state) {
        if (state instanceof CompletedExceptionally) {
            return ResultKt.createFailure(((CompletedExceptionally) state).cause);
        }
        return state;
    }
}
