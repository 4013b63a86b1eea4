/*
 * Forwards each execute call to whatever ResultLauncher delegateRef holds at call time, so the
 * delegate can be set after this launcher is built; while the reference is still null, execute
 * fails with an illegal-state error instead.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredResultLauncher extends ResultLauncher {
    public final AtomicReference delegateRef;

    public DeferredResultLauncher(AtomicReference delegateRef) {
        this.delegateRef = delegateRef;
    }

    @Override // app.core.ResultLauncher
    public final void execute(Object input, TaggedDelegate resultTag) {
        ResultLauncher delegate = (ResultLauncher) this.delegateRef.get();
        if (delegate != null) {
            delegate.execute(input, resultTag);
        } else {
            Failures2.throwIllegalState("Operation cannot be started before fragment is in created state");
        }
    }
}
