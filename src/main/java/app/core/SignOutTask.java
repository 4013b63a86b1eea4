/*
 * Handles an account button click: invoke builds a fresh instance bound to the click's
 * continuation and runs its body at once, which signs the controller out.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** Dialog buttons about the account, built as {@code new SignOutTask(controller, null, kind)}. Kind 1 signs out. */
public final class SignOutTask extends SuspendLambdaBase implements ButtonClickListener {
    public final AccountController controller;
    public final int kind;

    public SignOutTask(AccountController controller, Continuation completion, int kind) {
        super(3, completion);
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        return new SignOutTask(controller, (Continuation) completion, kind).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        // Any kind other than 1 throws, so a wrong kind fails on the first click instead of doing
        // nothing.
        if (kind != 1) {
            throw new IllegalStateException("No sign out task " + kind);
        }
        controller.signOut();
        return UnitValue.INSTANCE;
    }
}
