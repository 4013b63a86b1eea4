/*
 * Continuation that records the value it resumes with, sets the top bit of stateBits, and
 * re-enters the resolver with itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation4 extends Continuation2 {
    public ResumeContinuation4(Resolver manifestResolver, Continuation continuation) {
        super(continuation);
        this.resolver = manifestResolver;
    }

    public Object result;
    public int stateBits;
    public final Resolver resolver;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the state so the resolver knows it is being resumed.
        this.stateBits |= Integer.MIN_VALUE;
        // The resolver receives this same object, so it can read result and stateBits; whatever
        // resolve returns becomes this step's return value.
        return resolver.resolve(this);
    }
}
