/*
 * Continuation object that resumes AccountRepository.authenticate. On resumption it records the
 * incoming result, marks suspendState and calls authenticate again with itself. It passes the
 * suspend marker through unchanged and boxes any direct result.
 */
package app.core;

import kotlin.coroutines.Continuation;

import dralalio.launcher.backend.account.model.AuthenticationResponse;

public final class AuthenticatedContinuation extends Continuation2 {
   public int labelState;
   public Object result;
   public final dralalio.launcher.niagarald.AccountRepository receiver;
   public boolean started;
   public Initializer repository;
   public AuthenticationResponse authResponse;
   public ResponseSink sink;
   public AuthListener listener;
   public int suspendState;

   public AuthenticatedContinuation(dralalio.launcher.niagarald.AccountRepository receiver, Continuation completion) {
      super(completion);
      this.receiver = receiver;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      // Only the sign bit changes; the lower bits stay as they were for the re-entered call.
      this.suspendState |= Integer.MIN_VALUE;
      Object suspended =
         this.receiver.authenticate(false, this);
      if (suspended == CoroutineState.COROUTINE_SUSPENDED) {
         return suspended;
      } else {
         return ResultBox.box(suspended);
      }
   }
}
