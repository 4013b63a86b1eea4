package app.core;

import kotlin.coroutines.Continuation;

/**
 * The disable button of an option's dialog: switches the option off. Kind 1 is the floating
 * button's launcher icon ({@link FabState}), kind 5 the at-a-glance battery line
 * ({@link BatteryState}).
 */
public final class DisableHandler extends SuspendLambdaBase implements ButtonClickListener {
    public final Object state;
    public final int kind;

    public DisableHandler(Object state, Continuation completion, int kind) {
        super(3, completion);
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        return new DisableHandler(state, (Continuation) completion, kind).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        switch (kind) {
            case 1:
                ((FabState) state).useDefaultIcon();
                break;
            case 5:
                ((BatteryState) state).showBattery.setValue(false);
                break;
            default:
                throw new IllegalStateException("No disable handler " + kind);
        }
        return UnitValue.INSTANCE;
    }
}
