/*
 * Continuation that resumes a suspended SuspendingTask.execute call. When resumed, it stores the
 * incoming value and marks itself as resumed, then calls execute again with itself as the
 * continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResumeContinuation3 extends Continuation2 {
   public Object result;
   public int label;
   public Owner pendingOwner;
   public DataHolder pendingCall;
   public final SuspendingTask outer;

   public ResumeContinuation3(SuspendingTask outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Flag the continuation as resumed before re-entering the suspending call
      this.label |= Integer.MIN_VALUE;
      value = this.outer.execute(null, null, 0, 0, this);
      // The suspension marker is passed back unchanged so the caller stays suspended; any other
      // result is boxed through ResultBox.
      return value == CoroutineSingletons.COROUTINE_SUSPENDED
         ? value
         : ResultBox.box(value);
   }
}
