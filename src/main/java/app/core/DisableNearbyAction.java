package app.core;

import kotlin.coroutines.Continuation;

/**
 * The disable button of the nearby-devices permission dialog (kind 1): the media card stops
 * showing nearby devices and forgets the ones found.
 */
public final class DisableNearbyAction extends SuspendLambdaBase implements ButtonClickListener {
    public final NearbyPermissionState state;
    public final int kind;

    public DisableNearbyAction(NearbyPermissionState state, Continuation completion, int kind) {
        super(3, completion);
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        return new DisableNearbyAction(state, (Continuation) completion, kind).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        state.showDevices.setValue(false);
        state.loader.devices.clear();
        return UnitValue.INSTANCE;
    }
}
