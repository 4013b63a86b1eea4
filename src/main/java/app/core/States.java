package app.core;

/** State holders. */
public final class States {
    private States() {
    }

    /** A new mutable state holding value. */
    public static MutableValue mutableStateOf(Object value) {
        return new MutableValue(value);
    }
}
