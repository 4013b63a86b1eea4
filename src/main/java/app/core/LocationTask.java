package app.core;

import java.lang.ref.WeakReference;

import kotlin.coroutines.Continuation;

/**
 * Buttons of the weather location dialogs, built as {@code new LocationTask(controller, reference,
 * null, kind)}. Kind 8: cancelling the fixed place found keeps following the device's location,
 * and lets the screen that asked (held weakly, a Runnable) carry on.
 */
public final class LocationTask extends SuspendLambdaBase implements ButtonClickListener {
    public final WeatherLocationController controller;
    public final WeakReference reference;
    public final int kind;

    public LocationTask(WeatherLocationController controller, WeakReference reference, Continuation completion, int kind) {
        super(3, completion);
        this.controller = controller;
        this.reference = reference;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        return new LocationTask(controller, reference, (Continuation) completion, kind).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (kind != 8) {
            throw new IllegalStateException("No location task " + kind);
        }
        controller.clear();
        Object asker = reference.get();
        if (asker instanceof Runnable) {
            ((Runnable) asker).run();
        }
        return UnitValue.INSTANCE;
    }
}
