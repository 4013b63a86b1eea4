package app.core;

import kotlin.coroutines.Continuation;

/** The Continue button of a sheet (kind 1): records that the user went on, and closes the sheet. */
public final class CaptureLambda3 implements ButtonClickListener {
    public final DecodeResult confirmed;
    public final int kind;

    public CaptureLambda3(DecodeResult confirmed, Continuation continuation, int kind) {
        this.confirmed = confirmed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        confirmed.value = true;
        ((DelayProvider) dialog).apply();
        return UnitValue.INSTANCE;
    }
}
