package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Button clicks of the onboarding screener, by {@link #kind}: 4 (its continue button) goes on with
 * the option chosen: action is invoked with the key the holder's state holds.
 */
public final class ContinueClick implements Function0<Object> {
    public final int kind;
    public final ValueHolder holder;
    public final Action action;

    public ContinueClick(int kind, ValueHolder holder, Action action) {
        this.kind = kind;
        this.holder = holder;
        this.action = action;
    }

    @Override
    public Object invoke() {
        if (kind != 4) {
            throw new IllegalStateException("No click " + kind);
        }
        action.invoke(((MutableValue) holder.value).getValue());
        return UnitValue.INSTANCE;
    }
}
