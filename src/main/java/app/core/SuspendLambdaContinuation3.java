/*
 * Continuation frame for a suspend call made by its owner. On resume it saves the result, sets the
 * label's sign bit, and re-enters owner.resume with itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SuspendLambdaContinuation3 extends Continuation2 {
   public Object result;
   public int label;
   public final ContinuationOwner owner;

   public SuspendLambdaContinuation3(ContinuationOwner owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.resume(this);
   }
}
