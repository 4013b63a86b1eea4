/*
 * Continuation for AuthenticationFlow.run. On resumption it saves the incoming value, sets the
 * sign bit of labelState and re-enters run with a null first argument and itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class AuthenticatedStep extends Continuation2 {
   public ValueSink sink;
   public AuthenticationFlow delegate;
   public final AuthenticationFlow owner;
   public Object input;
   public int labelState;
   public boolean started;

   public AuthenticatedStep(AuthenticationFlow owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object source) {
      this.input = source;
      this.labelState |= Integer.MIN_VALUE;
      return this.owner.run(null, this);
   }
}
