package app.core;

/** Reads raw kotlin.Result outcomes, as frames hold them before boxing. */
public final class ResultHelper {
    private ResultHelper() {
    }

    /** The failure's exception, or null for a value. */
    public static Throwable exceptionOrNull(Object outcome) {
        return OutcomeUtils.exceptionOrNull(outcome);
    }
}
