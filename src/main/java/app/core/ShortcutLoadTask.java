/*
 * Runs one suspending call as a coroutine step machine: invoke builds a fresh copy tied to the
 * completion and starts invokeSuspend, which calls the controller's invite with the sheet's
 * context and this task as continuation, then ends with Unit once invite returns or resumes it.
 */
package app.core;

import kotlin.coroutines.Continuation;

/**
 * Suspend lambda launched on an {@link InviteController}'s scope; kind 2 sends an invitation from
 * the sheet the invite button was pressed in.
 */
public final class ShortcutLoadTask extends SuspendLambdaBase implements CoroutineFunction {
    public final InviteController controller;
    public final ColorGridItem sheet;
    public final int kind;
    /** The resume point: 0 on first entry, 1 after the invitation. */
    private int label;

    public ShortcutLoadTask(InviteController controller, ColorGridItem sheet, Continuation completion, int kind) {
        super(2, completion);
        this.controller = controller;
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new ShortcutLoadTask(controller, sheet, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The copy from create starts with label 0, so each invocation runs invite anew; create
        // ignores the scope it receives.
        return ((ShortcutLoadTask) create((Continuation) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = CoroutineState.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                ResultUtils.throwOnFailure(result);
                // Set before the call, so a resume with invite's result lands in case 1 instead of
                // inviting again.
                label = 1;
                // If invite suspends, its marker goes back to the caller; otherwise it finished at
                // once and the task completes here.
                if (controller.invite(sheet.context, this) == suspended) {
                    return suspended;
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                // Rethrows a failure invite resumed with.
                ResultUtils.throwOnFailure(result);
                return kotlin.Unit.INSTANCE;
            default:
                Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine");
                return null;
        }
    }
}
