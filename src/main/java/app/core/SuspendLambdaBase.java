package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Base of suspend lambdas written out in Java (and in Kotlin as explicit state machines): Kotlin's
 * own {@link SuspendLambda}, so kotlinx.coroutines can start them ({@code launch}, {@code async},
 * {@code withContext}) and Kotlin code can call them as suspend function values.
 *
 * <p>Subclasses write {@code create(completion, value)} with the completion first; the
 * library's {@code create(value, completion)} is passed on to it. They implement the library's
 * {@code invokeSuspend}: {@code public Object invokeSuspend(Object result)} in Java,
 * {@code override fun invokeSuspend(result: Result<Any?>): Any?} in Kotlin.
 */
public abstract class SuspendLambdaBase extends SuspendLambda {
    @SuppressWarnings("unchecked")
    public SuspendLambdaBase(int arity, Continuation completion) {
        super(arity, completion);
    }

    public SuspendLambdaBase(int arity) {
        super(arity);
    }

    /** Makes a fresh copy of this lambda bound to {@code value}, completing into {@code completion}. */
    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Continuation, Object) has not been overridden");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }
}
