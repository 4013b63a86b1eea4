package app.core;

import kotlin.ResultKt;
import kotlinx.coroutines.CompletedExceptionally;

/**
 * Turns the final state of a {@link ScopeBase} into the result its caller resumes with
 * (kotlinx.coroutines' internal recoverResult), and reads raw kotlin.Result outcomes.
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

    /** The failure's exception, or null for a value (a raw kotlin.Result outcome, as frames hold it before boxing). */
    public static Throwable exceptionOrNull(Object outcome) {
        return OutcomeUtils.exceptionOrNull(outcome);
    }
}
