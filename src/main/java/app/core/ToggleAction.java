package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Button handler of an enable/disable dialog. Mode 0 is the "enable" button (labelled "keep
 * enabled" when the feature is already on); modes 1 and 2 are the "disable" button. When the
 * pressed button changes the state, {@code listener(dialog, view)} makes the change; then
 * {@code afterCallback(newState)} runs, if given, whether or not the state changed.
 */
public final class ToggleAction extends SuspendLambdaBase implements ButtonClickListener {
    public final boolean enabled;
    public final ButtonClickListener listener;
    public final CoroutineFunction afterCallback;
    public final int mode;
    private Object dialog;
    private Object view;
    private int label;

    public ToggleAction(boolean enabled, ButtonClickListener listener, CoroutineFunction afterCallback, Continuation completion, int mode) {
        super(3, completion);
        this.enabled = enabled;
        this.listener = listener;
        this.afterCallback = afterCallback;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        ToggleAction action = new ToggleAction(enabled, listener, afterCallback, (Continuation) completion, mode);
        action.dialog = dialog;
        action.view = view;
        return action.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        boolean newState = mode == 0;
        switch (label) {
            case 0:
                ResultUtils.throwOnFailure(result);
                if (newState != enabled && listener != null) {
                    label = 1;
                    if (listener.invoke(dialog, view, this) == suspended) {
                        return suspended;
                    }
                }
                // fall through: the change is made
            case 1:
                if (label == 1) {
                    ResultUtils.throwOnFailure(result);
                }
                if (afterCallback != null) {
                    label = 2;
                    if (afterCallback.invoke(newState, this) == suspended) {
                        return suspended;
                    }
                }
                return UnitValue.INSTANCE;
            case 2:
                ResultUtils.throwOnFailure(result);
                return UnitValue.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
