package app.core;

import kotlin.coroutines.Continuation;

/**
 * Runs after a button of the notification access dialog (kind 3): stores the state the button
 * chose for the home screen notification features.
 */
public final class NotificationToggleAction implements CoroutineFunction {
    public final boolean enabled;
    public final NotificationSettingsModel state;
    public final int kind;

    public NotificationToggleAction(boolean enabled, NotificationSettingsModel state, Continuation completion, int kind) {
        this.enabled = enabled;
        this.state = state;
        this.kind = kind;
    }

    /** newState is the Boolean the button chose. */
    @Override
    public Object invoke(Object newState, Object completion) {
        if (kind != 3) {
            throw new IllegalStateException("No notification toggle " + kind);
        }
        ((FeatureHostImpl) state.host).enabled = (Boolean) newState;
        return UnitValue.INSTANCE;
    }
}
