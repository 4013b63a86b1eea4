package app.core;

import kotlin.coroutines.Continuation;

/**
 * Dialog button handlers built as {@code new NetworkSettingsAction(target, null, kind)}. Kind 7:
 * the "I understand" button of the Samsung recent-apps gesture notice ({@link
 * RecentsGestureHelper}) records that the notice was understood.
 */
public final class NetworkSettingsAction extends SuspendLambdaBase implements ButtonClickListener {
    public final Object target;
    public final int kind;

    public NetworkSettingsAction(Object target, Continuation completion, int kind) {
        super(3, completion);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        return new NetworkSettingsAction(target, (Continuation) completion, kind).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (kind != 7) {
            throw new IllegalStateException("No network settings action " + kind);
        }
        ((RecentsGestureHelper) target).acknowledge();
        return UnitValue.INSTANCE;
    }
}
