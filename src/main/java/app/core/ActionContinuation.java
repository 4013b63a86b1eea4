/*
 * A three-argument suspend lambda whose mode picks one of two actions on its owning PurchaseFlow.
 * invoke casts its receiver, view and completion, builds a fresh instance with the same owner, and
 * runs invokeSuspend at once with Unit. Mode 0 refreshes the owner's updater. Any other mode
 * launches ApplyValue on the settings scope unless the settings value is a PendingValue.
 */
package app.core;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import android.view.View;

public final class ActionContinuation extends SuspendLambdaBase implements ButtonClickListener {
    public final int mode;
    public final PurchaseFlow owner;

    public ActionContinuation(PurchaseFlow owner2, Continuation continuation, int i) {
        // Arity 3 passed to the base matches the three arguments invoke receives.
        super(3, continuation);
        this.mode = i;
        this.owner = owner2;
    }

    @Override 
    public final Object invoke(Object receiver, Object target, Object completion) {
        // The new instance gets mode 0 here and mode 1 in the default branch, so any mode other
        // than 0 runs the second action.
        switch (this.mode) {
            case 0:
                DelayProvider delayProvider = (DelayProvider) receiver;
                View view = (View) target;
                Continuation continuation = (Continuation) completion;
                Unit unitValue = UnitValue.INSTANCE;
                // A fresh instance is bound to the caller's continuation for each call;
                // invokeSuspend's return value is ignored and Unit is returned.
                ActionContinuation actionContinuation = new ActionContinuation(this.owner, continuation, 0);
                actionContinuation.invokeSuspend(unitValue);
                return unitValue;
            default:
                DelayProvider delayProvider2 = (DelayProvider) receiver;
                View view2 = (View) target;
                Continuation continuation2 = (Continuation) completion;
                Unit unitValue2 = UnitValue.INSTANCE;
                ActionContinuation actionContinuation2 = new ActionContinuation(this.owner, continuation2, 1);
                actionContinuation2.invokeSuspend(unitValue2);
                return unitValue2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.mode) {
            case 0:
                // The incoming result is checked before the owner is touched.
                ResultUtils.throwOnFailure(result);
                ((Updater) this.owner.updater).refresh();
                return UnitValue.INSTANCE;
            default:
                ResultUtils.throwOnFailure(result);
                Settings settings = (Settings) this.owner.store.settings;
                // While the settings value is a PendingValue, nothing is launched and the call
                // simply returns Unit.
                if (!(settings.value instanceof PendingValue)) {
                    CoroutineLauncher.launch(settings.scope, null, 0, new ApplyValue(settings, null, 6), 3);
                }
                return UnitValue.INSTANCE;
        }
    }
}
