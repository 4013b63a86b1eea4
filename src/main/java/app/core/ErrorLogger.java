package app.core;

import androidx.window.core.SpecificationComputer;

import kotlin.jvm.functions.Function1;

/**
 * A value under checks (Jetpack WindowManager's SpecificationComputer): {@link #ensure} applies a
 * check and {@link #compute} gives the value, or fails as the verification mode says.
 */
public abstract class ErrorLogger extends SpecificationComputer {
    public final int kind;

    public ErrorLogger(int kind) {
        this.kind = kind;
    }

    /** Keeps this value when predicate holds for it, else turns it into a failure with message. */
    public abstract ErrorLogger ensure(String message, ActionFunction predicate);

    @Override
    public SpecificationComputer require(String message, Function1 condition) {
        return ensure(message, condition::invoke);
    }
}
