package app.core;

import kotlin.coroutines.Continuation;

/**
 * Button handlers of the notification dialogs, by code: 0 switches the home screen notification
 * features off; 1 (legacy access dialog) and 2 (notification dots prompt) are cancel buttons: the
 * dialog closes and the features stay as they are.
 */
public final class NotificationStepAction extends SuspendLambdaBase implements ButtonClickListener {
    public final NotificationSettingsModel state;
    public final int code;

    public NotificationStepAction(NotificationSettingsModel state, Continuation completion, int code) {
        super(3, completion);
        this.state = state;
        this.code = code;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        return new NotificationStepAction(state, (Continuation) completion, code).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        switch (code) {
            case 0:
                ((FeatureHostImpl) state.host).enabled = false;
                break;
            case 1:
            case 2:
                break;
            default:
                throw new IllegalStateException("No notification step " + code);
        }
        return UnitValue.INSTANCE;
    }
}
