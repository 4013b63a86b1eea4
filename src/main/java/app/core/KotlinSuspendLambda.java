package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Base of suspend lambdas written in Kotlin as explicit state machines: Kotlin's own
 * {@link SuspendLambda}, like {@link SuspendLambdaBase}, but without its Java-side
 * {@code invokeSuspend(Object)} redeclaration, so a Kotlin subclass overrides the library's
 * {@code invokeSuspend(result: Result<Any?>)} alone (with SuspendLambdaBase Kotlin sees two
 * abstract members with one JVM signature and can implement neither).
 *
 * <p>Subclasses write {@code create(completion, value)} with the completion first; the
 * library's {@code create(value, completion)} is passed on to it.
 */
public abstract class KotlinSuspendLambda extends SuspendLambda {
    @SuppressWarnings("unchecked")
    public KotlinSuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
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
