package app.core;

import kotlin.coroutines.Continuation;

/** The Continue button of a customisation dialog: it marks the edits as confirmed ({@link #result}). */
public final class ContinueAction implements ButtonClickListener {
    public final DecodeResult result;
    public final int kind;

    public ContinueAction(DecodeResult result, Continuation completion, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        result.value = true;
        return UnitValue.INSTANCE;
    }
}
