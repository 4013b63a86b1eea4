package app.core;

/** A cell holding one current value, read with {@link #getValue}. */
public final class StateCell {
    private Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
