package app.core;

/**
 * A mutable box around one value, shared between a flow collector that stores into it and the
 * code that reads it.
 */
public class ValueBox {
    private Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
