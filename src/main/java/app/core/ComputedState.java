package app.core;

import kotlin.jvm.functions.Function0;

/** A state computed from other states each time it is read (Compose's derivedStateOf). */
public final class ComputedState extends MutableValue {
    private final Function0 calculation;

    public ComputedState(Function0 calculation) {
        super(null);
        this.calculation = calculation;
    }

    @Override
    public Object getValue() {
        return calculation.invoke();
    }

    @Override
    public void setValue(Object value) {
        throw new UnsupportedOperationException("A derived state can't be written");
    }
}
