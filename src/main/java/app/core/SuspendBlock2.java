/*
 * Wraps an Action as a two-argument suspend lambda. invoke builds a fresh instance through create,
 * which stores the first argument in pendingValue, then runs invokeSuspend on that copy with the
 * unit value. invokeSuspend throws on a failed result and otherwise hands the stored value to the
 * action, so pendingValue has to be set by create before invokeSuspend runs.
 */
package app.core;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.Continuation;

/**
 * Each instance runs one of three bodies picked by label: labels 0 and 1 pass an installable to
 * the action, and any other label passes the preferences being edited.
 */
public final class SuspendBlock2 extends SuspendLambdaBase implements CoroutineFunction {
   /**
    * Holds the wrapped Action despite its name; every body forwards its input to it.
    */
   public final Action continuation;
   // Selects which of the lambda bodies sharing this class runs.
   public final int label;

   /**
    * The two-argument form fixes the label at 2, which falls into the default body.
    */
   public SuspendBlock2(Action action, Continuation continuation) {
    super(2, continuation);
    this.label = 2;
    this.continuation = action;
 }

   public SuspendBlock2(Continuation continuation, Action action, int label) {
      super(2, continuation);
      this.label = label;
      this.continuation = action;
   }

   /**
    * Written by create right after construction, never by either constructor.
    */
   public Object pendingValue;

   @Override
   public final Object invoke(Object obj, Object obj2) {
      switch (this.label) {
         case 0:
            // Labels 0 and 1 return whatever the action returns; the default branch discards the
            // action's result and returns unit.
            return ((SuspendBlock2)this.create((Continuation)obj2, (SuspendInput)obj)).invokeSuspend(UnitValue.INSTANCE);
         case 1:
            return ((SuspendBlock2)this.create((Continuation)obj2, (SuspendInput)obj)).invokeSuspend(UnitValue.INSTANCE);
         default:
            ((SuspendBlock2)this.create((Continuation)obj2, (MutablePreferences)obj)).invokeSuspend(UnitValue.INSTANCE);
            return UnitValue.INSTANCE;
      }
   }

   @Override
   public final Continuation create(Continuation obj, Object obj2) {
      switch (this.label) {
         case 0: {
            SuspendBlock2 block = new SuspendBlock2(obj, this.continuation, 0);
            block.pendingValue = obj2;
            return block;
         }
         case 1: {
            SuspendBlock2 block = new SuspendBlock2(obj, this.continuation, 1);
            block.pendingValue = obj2;
            return block;
         }
         default: {
            // Any label other than 0 or 1 is rebuilt with label 2; e.g. label 7 yields a copy with
            // label 2, which still runs the same default body.
            SuspendBlock2 block = new SuspendBlock2(this.continuation, obj);
            block.pendingValue = obj2;
            return block;
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      switch (this.label) {
         case 0:
            // A failed result passed in is thrown here, before the action runs.
            ResultUtils.throwOnFailure(obj);
            return this.continuation.invoke(((InstallableInput)(SuspendInput)this.pendingValue).getInstallable());
         case 1:
            ResultUtils.throwOnFailure(obj);
            return this.continuation.invoke(((InstallableInput)(SuspendInput)this.pendingValue).getInstallable());
         default:
            ResultUtils.throwOnFailure(obj);
            this.continuation.invoke((MutablePreferences)this.pendingValue);
            return UnitValue.INSTANCE;
      }
   }
}
