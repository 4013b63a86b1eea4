/*
 * A suspend lambda that switches a Sesame integration on or off: mode 0 enables it and any other
 * mode disables it. invoke builds a fresh instance with the same target, context reference and
 * mode but the new completion, runs invokeSuspend directly and returns Unit. invokeSuspend throws
 * if the incoming result is a failure, then calls SesameFrontend.setIntegrationState with the
 * integration key and a callback carrying the same flag, target and weak context reference.
 */
package app.core;

import kotlin.Unit;

import java.lang.ref.WeakReference;

import ninja.sesame.lib.bridge.v1.SesameFrontend;

public final class IntegrationStateLambda extends SuspendLambdaBase implements ButtonClickListener {
   public final SesameIntegration target;
   public final WeakReference contextRef;
   public final int mode;

   public IntegrationStateLambda(SesameIntegration target, WeakReference contextRef, Continuation2 completion, int mode) {
      // Arity 3 matches invoke's scope, view and continuation arguments; the view argument is
      // ignored.
      super(3, completion);
      this.mode = mode;
      this.target = target;
      this.contextRef = contextRef;
   }

   @Override
   public final Object invoke(Object scopeArg, Object viewArg, Object continuationArg) {
      int mode = this.mode;
      WeakReference contextRef = this.contextRef;
      SesameIntegration target = this.target;
      Continuation2 completion = (Continuation2)continuationArg;
      Unit unit = Unit.INSTANCE;
      IntegrationStateLambda lambda;
      switch(mode) {
      case 0:
         lambda = new IntegrationStateLambda(target, contextRef, completion, 0);
         lambda.invokeSuspend(unit);
         return unit;
      default:
         lambda = new IntegrationStateLambda(target, contextRef, completion, 1);
         lambda.invokeSuspend(unit);
         return unit;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int mode = this.mode;
      WeakReference contextRef = this.contextRef;
      SesameIntegration target = this.target;
      Unit unit = Unit.INSTANCE;
      switch(mode) {
      case 0:
         ResultUtils.throwOnFailure(result);
         SesameFrontend.setIntegrationState(target.integrationKey, true, new IntegrationStateCallback(true, target, contextRef));
         return unit;
      default:
         ResultUtils.throwOnFailure(result);
         SesameFrontend.setIntegrationState(target.integrationKey, false, new IntegrationStateCallback(false, target, contextRef));
         return unit;
      }
   }
}
