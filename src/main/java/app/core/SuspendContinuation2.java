/*
 * Holds the dialog host, saved continuation state, label and result for a suspending call. When
 * resumed it stores the result, sets the label's top bit and re-enters PreviewTag.continueWith
 * with itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation2 extends Continuation2 {
    public DialogHost dialogHost;
    public ContinuationState continuation;
    public int suspendLabel;
    public Object result;

    public SuspendContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags that the suspending call is resumed from this continuation
        this.suspendLabel |= Integer.MIN_VALUE;
        return PreviewTag.continueWith(null, null, this);
    }
}
