package app.core;

import android.graphics.Rect;
import android.view.View;

import dralalio.launcher.ui.ModalView;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

/**
 * Suspend lambdas built as {@code new ReloadTask(modal, null, kind)}. Kind 18 runs while the soft
 * keyboard shows over a modal in landscape (RouterCallbacks 9 cancels it when the keyboard hides):
 * once the keyboard has slid in, the focused input is brought back into view.
 */
public final class ReloadTask extends SuspendLambdaBase implements CoroutineFunction {
    /** How long the keyboard takes to slide in, in milliseconds. */
    private static final long KEYBOARD_SETTLE_MILLIS = 300L;

    public final ModalView modal;
    public final int kind;
    public int label;

    public ReloadTask(ModalView modal, Continuation completion, int kind) {
        super(2, completion);
        this.modal = modal;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new ReloadTask(modal, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ReloadTask) create((Continuation) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (kind != 18) {
            throw new IllegalStateException("No reload task " + kind);
        }
        switch (label) {
            case 0:
                ResultUtils.throwOnFailure(result);
                label = 1;
                Object suspended = CoroutineState.COROUTINE_SUSPENDED;
                if (DelayKt.delay(KEYBOARD_SETTLE_MILLIS, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultUtils.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        View root = modal.getView();
        View focused = root != null ? root.findFocus() : null;
        if (focused != null) {
            focused.requestRectangleOnScreen(new Rect(0, 0, focused.getWidth(), focused.getHeight()), false);
        }
        return UnitValue.INSTANCE;
    }
}
