package app.core;

import kotlin.coroutines.Continuation;

/**
 * Dialog button handlers built as {@code new NetworkSettingsAction(target, null, kind)}. Kind 5:
 * the no-connection dialog's button opens the system's network settings. Kind 7: the "I
 * understand" button of the Samsung recent-apps gesture notice ({@link RecentsGestureHelper})
 * records that the notice was understood.
 */
public final class NetworkSettingsAction extends SuspendLambdaBase implements ButtonClickListener {
    public final Object target;
    public final int kind;

    public NetworkSettingsAction(Object target, Continuation completion, int kind) {
        super(3, completion);
        this.target = target;
        this.kind = kind;
    }

    private Object view;

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        NetworkSettingsAction action = new NetworkSettingsAction(target, (Continuation) completion, kind);
        action.view = view;
        return action.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (kind == 5) {
            android.content.Context context = view instanceof android.view.View
                    ? ((android.view.View) view).getContext()
                    : ActivityTracker.instance.findActiveActivity();
            if (context != null) {
                ConsentSource.importTheme(new android.content.Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS), context, null);
            }
            return UnitValue.INSTANCE;
        }
        if (kind != 7) {
            throw new IllegalStateException("No network settings action " + kind);
        }
        ((RecentsGestureHelper) target).acknowledge();
        return UnitValue.INSTANCE;
    }
}
