/*
 * Continuation state for a suspending call that keeps a pending call, an animator handle and a
 * label. invokeSuspend records the result, sets label's high bit and re-enters runSuspend.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SuspendState extends Continuation2 {
   public DataHolder pendingCall;
   public AnimatorHandle pendingAnimator;
   public int label;
   public Object result;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return CoroutineUtils.runSuspend(null, this);
   }

   public SuspendState(Continuation completion) {
      super(completion);
   }
}
