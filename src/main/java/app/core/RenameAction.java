package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

/**
 * The work of a rename dialog, built as {@code new RenameAction(target, null, kind)} and started
 * when the dialog shows. Kind 7 marks the item as being renamed until the dialog closes (the
 * dialog then cancels it).
 */
public final class RenameAction extends SuspendLambdaBase implements CoroutineFunction {
    public final RenameTarget target;
    public final int kind;
    public int label;

    public RenameAction(RenameTarget target, Continuation completion, int kind) {
        super(2, completion);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new RenameAction(target, completion, kind);
    }

    @Override
    public Object invoke(Object context, Object completion) {
        return ((RenameAction) create((Continuation) completion, context)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (kind != 7) {
            throw new IllegalStateException("No rename action " + kind);
        }
        switch (label) {
            case 0: {
                ResultUtils.throwOnFailure(result);
                target.renaming = true;
                label = 1;
                Object waited = DelayKt.awaitCancellation(this);
                if (waited == CoroutineState.COROUTINE_SUSPENDED) {
                    return waited;
                }
                target.renaming = false;
                return UnitValue.INSTANCE;
            }
            case 1:
                // The wait ends only when the dialog closes and cancels it.
                target.renaming = false;
                ResultUtils.throwOnFailure(result);
                return UnitValue.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
