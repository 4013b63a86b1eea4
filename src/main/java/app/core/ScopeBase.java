package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.AbstractCoroutine;

/**
 * A coroutine that runs a block in its caller's scope and hands the caller ({@link #delegate})
 * the outcome (kotlinx.coroutines' internal ScopeCoroutine), on the library's public
 * {@link AbstractCoroutine}. Subclasses hook into the end of the block: {@link #onResume} when the
 * block ends on the caller's side, {@link #onCompletion} when it ends without suspending.
 */
public abstract class ScopeBase extends AbstractCoroutine<Object> implements CoroutineStackFrame {
    public final Continuation delegate;

    public ScopeBase(Continuation delegate, CoroutineContext context) {
        super(context, true, true);
        this.delegate = delegate;
    }

    @Override
    protected final boolean isScopedCoroutine() {
        return true;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        return delegate instanceof CoroutineStackFrame ? (CoroutineStackFrame) delegate : null;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    protected final void afterCompletion(Object state) {
        IntrinsicsKt.intercepted(delegate).resumeWith(ResultHelper.unwrap(state));
    }

    @Override
    protected final void afterResume(Object state) {
        onResume(state);
    }

    /** The block ended without suspending, before its result is returned. */
    public void onCompletion() {
    }

    /** The block ended with state; resumes the caller with it. */
    public void onResume(Object state) {
        delegate.resumeWith(ResultHelper.unwrap(state));
    }
}
