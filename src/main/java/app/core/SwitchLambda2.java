package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Computations observed by a {@link ReadObserver}, chosen by {@link #kind}: 20 keeps the item's
 * combined transform (a {@link PathTransform}, or null) in the holder as its transform.
 */
public final class SwitchLambda2 implements Function0<Object> {
    public final BoundsHolder holder;
    public final SizedItem item;
    public final Object value;
    public final int kind;

    public SwitchLambda2(BoundsHolder holder, SizedItem item, Object value, int kind) {
        this.holder = holder;
        this.item = item;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 20) {
            throw new IllegalStateException("No observed computation " + kind);
        }
        holder.transform = value;
        return UnitValue.INSTANCE;
    }
}
