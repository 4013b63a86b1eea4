package app.core;

import kotlin.Unit;

/** Side-effect callbacks; kind 14 makes a {@link LayoutState} compose its children again. */
public final class CallbackLambda implements Factory {
    public final int kind;
    public final Object target;

    public CallbackLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        ((LayoutState) target).forceRecomposeChildren();
        return Unit.INSTANCE;
    }
}
