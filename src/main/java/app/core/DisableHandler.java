package app.core;

import kotlin.coroutines.Continuation;

/**
 * The change an option's dialog makes (its {@link ToggleAction} runs it when the button pressed
 * changes the state). Kind 1 puts the floating button's launcher icon back ({@link FabState}), kind
 * 5 turns the at-a-glance battery line on or off ({@link BatteryState}).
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
                BooleanPreference showBattery = ((BatteryState) state).showBattery;
                showBattery.setValue(!showBattery.getValue());
                break;
            default:
                throw new IllegalStateException("No disable handler " + kind);
        }
        return UnitValue.INSTANCE;
    }
}
